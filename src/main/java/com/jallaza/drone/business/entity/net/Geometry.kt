/*
 * Holds a type string plus coordinates nested three lists deep, ending in Doubles.
 */
package com.jallaza.drone.business.entity.net

import androidx.annotation.Keep

@Keep
data class Geometry(
    val type: String,
    val coordinates: List<List<List<Double>>>
)
