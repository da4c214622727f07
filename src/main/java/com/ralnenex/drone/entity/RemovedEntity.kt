/*
 * Data class carrying a single name string, kept from shrinking.
 */
package com.ralnenex.drone.entity

import androidx.annotation.Keep

@Keep
data class RemovedEntity(
    val name: String
)
