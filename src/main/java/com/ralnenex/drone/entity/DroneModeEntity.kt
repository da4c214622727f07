/*
 * Pairs a FollowMode with its display resource, name and mutable selection flag.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep
import mode.FollowMode

@Keep
data class DroneModeEntity(val resId: Int, val name: String, val mode: FollowMode, var isSelected: Boolean = false)
