/*
 * Mutable latitude, longitude and yaw holder, all starting at zero.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
class DroneLocYaw {
    var lat: Double = 0.0
    var lon: Double = 0.0
    var yaw = 0.0f
}
