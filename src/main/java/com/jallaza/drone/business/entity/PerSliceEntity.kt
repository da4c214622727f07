/*
 * Pairs a byte chunk with its Long offset; equality and hashing use both the offset and the bytes.
 */
package com.jallaza.drone.business.entity

import androidx.annotation.Keep
import java.util.Arrays

@Keep
data class PerSliceEntity(
    val offset: Long,
    val content: ByteArray
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PerSliceEntity

        if (offset != other.offset) return false
        if (!Arrays.equals(content, other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixing the two hashes with 31 keeps hashCode consistent with equals, so equal slices
        // also work as map or set keys.
        return offset.hashCode() * 31 + Arrays.hashCode(content)
    }
}
