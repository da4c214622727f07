/*
 * Builds and copies maps from pairs, choosing the form by size. Empty input becomes emptyMap, a
 * single entry becomes a singleton map, and larger input fills a presized LinkedHashMap that keeps
 * insertion order.
 */
package collection

import java.util.LinkedHashMap

/**
 * Pairs are put in order, so a later duplicate key overwrites the earlier value.
 */
fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): HashMap<K, V> = HashMap<K, V>(mapCapacity(pairs.size)).apply { putPairs(pairs) }

fun <K, V> Map<K, V>.optimizeReadOnlyMap() = when (size) {
    0 -> emptyMap<K, V>()
    1 -> mapOfSingleEntry()
    else -> this
}

fun <K, V> MutableMap<in K, in V>.putAllPairs(pairs: Iterable<Pair<K, V>>) {
    for ((key, value) in pairs) {
        put(key, value)
    }
}

fun <K, V> MutableMap<in K, in V>.putPairs(pairs: Array<out Pair<K, V>>) {
    for ((key, value) in pairs) {
        put(key, value)
    }
}

fun <K, V> Iterable<Pair<K, V>>.pairsToMap(): Map<K, V> = when (this) {
    is Collection -> when (size) {
        0 -> emptyMap<K, V>()
        // A List is read at index 0 directly instead of through an iterator.
        1 -> mapOfPair(if (this is List) get(0) as Pair<K, V> else iterator().next())
        else -> toMapInto(LinkedHashMap<K, V>(mapCapacity(size)))
    }
    else -> toMapInto(LinkedHashMap<K, V>()).optimizeReadOnlyMap()
}

fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMapInto(destination: M) = destination.apply { putAllPairs(this@toMapInto) }

@SinceKotlin("1.1")
fun <K, V> Map<out K, V>.copyToMap() = when (size) {
    0 -> emptyMap<K, V>()
    1 -> mapOfSingleEntry()
    else -> copyMap()
}

@SinceKotlin("1.1")
fun <K, V> Map<out K, V>.copyMap(): Map<K, V> = LinkedHashMap(this)

fun <K, V> emptyMap(): Map<K, V> = EmptyMap as Map<K, V>
