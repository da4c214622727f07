/*
 * Carries one item name as an immutable value with generated equals and hashCode.
 */
package com.jallaza.drone.business.entity

import androidx.annotation.Keep

@Keep
data class RemovedEntity(
    val name: String
)
