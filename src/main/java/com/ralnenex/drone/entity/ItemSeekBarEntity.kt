/*
 * Mutable record describing a slider item: type, labels, current progress with its minimum and
 * maximum, and an optional drawable.
 */
package com.ralnenex.drone.entity

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class ItemSeekBarEntity(
    var itemType: String,
    var itemName: String,
    var itemValue: String,
    var progress: Int,
    var minProgress: Int,
    var maxProgress: Int,
    var progressDrawable: Drawable? = null
)
