/*
 * Immutable icon resource, name and value triple, kept from shrinking by Keep.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class DroneInfoEntity(val icResId: Int, val name: String, val value: String)
