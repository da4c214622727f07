/*
 * Settings option text with a mutable selection flag that defaults to false.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class DroneSettingsEntity(val content: String, var isSelect: Boolean = false)
