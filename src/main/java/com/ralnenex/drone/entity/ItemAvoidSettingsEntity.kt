/*
 * Mutable record of two text labels and an integer action code.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class ItemAvoidSettingsEntity(
    var itemName: String,
    var itemSubName: String,
    var action: Int,
)
