/*
 * Entry with title, content and url, plus a mutable selection flag defaulting to false.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class OneKeyFlyEntity(
    val title: String,
    val content: String,
    val url: String,
    var isSelect: Boolean = false,
)
