/*
 * Mutable record pairing a label with its on or off state.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class ItemToggleEntity(
    var itemName: String,
    var isToggle: Boolean
)
