/*
 * Mutable record for a labelled text row; every other field has a default, so callers may pass
 * only the name.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep
import com.ralnenex.drone.R

@Keep
data class ItemTextEntity(
    var itemName: String,
    var itemValue: String = "",
    var itemValueColor: Int = R.color.color_GRAY_99,
    var deviceName: String = "",
    var arrowIsVisible: Boolean = false,
    var itemSubName: String? = null,
    var itemSubValue: String? = null,
)
