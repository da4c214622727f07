/*
 * Groups string keys that name seek bar settings as compile-time constants.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
class SeekBarType {
    /**
     * Companion constants are used as SeekBarType.FLIGHT_SPEED without an instance.
     */
    companion object {
        const val FLIGHT_SPEED = "flight_speed"
        const val DISTANCE_LIMIT = "distance_limit"
        const val HEIGHT_LIMIT = "height_limit"
        const val LOW_BATTERY_ALARM = "low_battery_alarm"
        const val RETURN_ALTITUDE = "return_altitude"
    }
}
