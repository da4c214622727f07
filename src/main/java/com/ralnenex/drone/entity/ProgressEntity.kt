/*
 * Data class wrapping a single Int progress value, kept from shrinking.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class ProgressEntity(
    val progress: Int
)
