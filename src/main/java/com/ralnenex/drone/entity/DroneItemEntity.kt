/*
 * Named item with a mutable checked flag that also counts in equality.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class DroneItemEntity(val name: String, var isChecked: Boolean)
