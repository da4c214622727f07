package com.jallaza.drone.business.entity.net

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 教学视频
 */
@Keep
@Parcelize
data class TeachingVideo(
    val createDept: String,
    val createTime: String,
    val createUser: String,
    val createUserName: String,
    val equipmentNumber: String,
    val equipmentType: String,
    val id: String,
    val isDeleted: String,
    val status: String,
    val subtitle: String,
    val title: String,
    val updateTime: String,
    val updateUser: String,
    val upgradeTime: String,
    val version: String,
    val videoFormat: String,
    val videoName: String,
    val videoSize: Int,
    val videoType: String,
    val videoTypeName: String,
    val videoUrl: String,
    val videoCover: String,
) : Parcelable
