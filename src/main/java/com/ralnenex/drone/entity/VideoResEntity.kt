/*
 * Pairs a string key with an Int value, plus a checked flag that starts false.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class VideoResEntity(
    val key: String,
    val value: Int,
    var isChecked: Boolean = false
)
