/*
 * Immutable value holder pairing a serial number with three integer totals.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class HeaderDroneInfoEntity(
    val serialNum: String,
    val totalTime: Int,
    val totalDistance: Int,
    val count: Int
)
