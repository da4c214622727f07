/*
 * Describes a requested gallery file; localPath starts empty until it is assigned.
 */
package com.alvalix.model.gallery

import androidx.annotation.Keep

@Keep
data class ReqGalleryFileEntity(
    val name: String,
    val size: Long,
    val create_time: String,
    val type: Int,
    var localPath: String = ""
)
