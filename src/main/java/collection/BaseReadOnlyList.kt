/*
 * Base for lists whose size is recomputed by computeSize on every read and whose elements come
 * from getItem.
 */
package collection

import java.util.AbstractList

@SinceKotlin("1.1")
abstract class BaseReadOnlyList<E>: AbstractList<E>(), MutableList<E> {

    abstract fun computeSize(): Int

    abstract fun getItem(index: Int): E

    final override val size: Int
        get() = computeSize()

    final override fun removeAt(index: Int) = getItem(index)
}
