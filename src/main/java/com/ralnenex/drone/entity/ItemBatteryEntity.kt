/*
 * Mutable record of battery label and level lists plus one voltage string.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class ItemBatteryEntity(
    var battery: List<String>,
    var batteryLevel: List<Int>,
    var voltage: String
)
