/*
 * Holds one gallery photo or video so it can be passed between Android components; Parcelize
 * generates the parceling code from the constructor properties.
 */
package com.jallaza.drone.business.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only downloadStatus, duration, isChecked and level can change after the object is built.
 */
@Keep
@Parcelize
data class GalleryEntity(
    val type: GalleryFileType = GalleryFileType.PHOTO,
    val timeStamp: Long,
    val url: String,
    val fileName: String,
    val mp4FilePath: String,
    var downloadStatus: DownloadStatus = DownloadStatus.UN_DOWNLOAD,
    var duration: String = "",
    var isChecked:Boolean = false,
    var level:Int = 10000
) : Parcelable
