/*
 * Holds a single type string, kept intact by @Keep during code shrinking.
 */
package com.jallaza.drone.business.entity.net

import androidx.annotation.Keep

@Keep
data class Detail(val type: String)
