/*
 * Copies a collection's elements into an Object array, either a new one or one the caller
 * supplies. Both overloads use the reported size only as a first guess. They fill the array by
 * iterating, grow the buffer by about half when the iterator yields more elements, and trim or
 * null-terminate when it yields fewer.
 */
package kotlin.jvm.internal

/**
 * A shared empty result, so empty collections allocate no new array.
 */
private val a = arrayOfNulls<Any>(0)

@PublishedApi
internal fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val iterator = collection.iterator()
    // The size can disagree with the iterator, so the iterator decides when the copy ends.
    if (!iterator.hasNext()) return a

    var i = 0
    var result = arrayOfNulls<Any>(size)
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow by about half: i = 10 gives 31 ushr 1 = 15. Using ushr reads a product past
            // Int.MAX_VALUE as unsigned, so the size stays right until it wraps past 2^32.
            var newSize = (i * 3 + 1).ushr(1)
            // on overflow grow to the largest size, fail once it is reached
            if (newSize <= i) {
                newSize = Int.MAX_VALUE - 2
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
            continue
        }
        // The iterator ended early, so trim the array to the i elements written.
        if (!iterator.hasNext()) return result.copyOf(i)
    }
}

@PublishedApi
internal fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // Slot 0 is nulled to show that no elements follow.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }

    var i = 0
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }

    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            var newSize = (i * 3 + 1).ushr(1)
            // on overflow grow to the largest size, fail once it is reached
            if (newSize <= i) {
                newSize = Int.MAX_VALUE - 2
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
            continue
        }
        if (!iterator.hasNext()) {
            // When filling the caller's array, null the slot after the last element instead of
            // trimming, so the caller gets its own array back.
            if (result === array) {
                array[i] = null // null-terminate
                return result
            }

            // A newly allocated array is trimmed to i elements; copyOf keeps its component type.
            @Suppress("UNCHECKED_CAST")
            return result.copyOf(i)
        }
    }
}
