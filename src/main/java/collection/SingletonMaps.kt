/*
 * Helpers that build immutable one-entry maps and presize hash maps.
 */
package collection

import java.util.Collections

// Capacity that holds expectedSize entries below the 0.75 load factor
@PublishedApi
internal fun mapCapacity(expectedSize: Int) = when {
    // For example, 12 entries give 12/0.75+1 = 17. Sizes under 3 just add one, sizes of 2^30 or
    // more saturate at Int.MAX_VALUE, and negative sizes pass through unchanged.
    expectedSize >= 0 -> if (expectedSize < 3) expectedSize + 1 else if (expectedSize < 1073741824) ((expectedSize / 0.75F) + 1.0F).toInt() else Int.MAX_VALUE
    else -> expectedSize
}

fun <K, V> mapOfPair(pair: Pair<K, V>): Map<K, V> = Collections.singletonMap(pair.first, pair.second)

fun <K, V> Map<out K, V>.mapOfSingleEntry(): Map<K, V> {
    // Takes the first entry, so an empty receiver makes next() throw.
    val entry = entries.iterator().next()
    return Collections.singletonMap(entry.key, entry.value)
}
