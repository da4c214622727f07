/*
 * Holds four mutable joystick axis values, each defaulting to 1500, and an isOpen flag.
 */
package com.jallaza.drone.business.entity

import androidx.annotation.Keep

@Keep
data class JoystickEntity(
    var rightH:Int = 1500,
    var rightV:Int = 1500,
    var leftH:Int = 1500,
    var leftV:Int = 1500,
    var isOpen:Boolean = false
)
