/*
 * Immutable record of a notification's level, content text and Long time value.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class NotificationEntity(
    val level: String,
    val content: String,
    val time: Long,
)
