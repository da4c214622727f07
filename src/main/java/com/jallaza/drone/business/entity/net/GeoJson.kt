/*
 * Pairs a named geometry with a type string and its properties.
 */
package com.jallaza.drone.business.entity.net

import androidx.annotation.Keep

@Keep
data class GeoJson(
    val name: String,
    val geometry: Geometry,
    val type: String,
    val properties: Properties
)
