/*
 * Groups teaching videos under one named video category with its id.
 */
package com.jallaza.drone.business.entity.net

import androidx.annotation.Keep

@Keep
data class VideoType(
    val id: String,
    val teachingVideoList: ArrayList<TeachingVideo>,
    val videoTypeName: String
)
