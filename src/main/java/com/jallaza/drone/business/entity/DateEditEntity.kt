/*
 * Date string paired with a mutable selection flag that is off by default.
 */
package com.jallaza.drone.business.entity

import androidx.annotation.Keep

@Keep
data class DateEditEntity(
    val date: String,
    var isSelect: Boolean = false
)
