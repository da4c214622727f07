/*
 * Holds only a name, which GeoJson carries as its properties.
 */
package com.jallaza.drone.business.entity.net

import androidx.annotation.Keep

@Keep
data class Properties(val name: String)
