/*
 * Wraps a payload of any type T with a code, a message and a success flag.
 */
package com.jallaza.drone.business.entity.net

import androidx.annotation.Keep

@Keep
data class HttpResult<T>(
    val code: Int,
    val data: T,
    val msg: String,
    val success: Boolean
)
