/*
 * Walks an array front to back, turning an out-of-range read into NoSuchElementException.
 */
package kotlin.jvm.internal

internal class a_2<T>(array: Array<T>) : Iterator<T> {
    private val a: Array<T> = array
    private var b = 0

    override fun hasNext(): Boolean = b < a.size

    override fun next(): T {
        try {
            return a[b++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so the cursor stays at the end after a failed read.
            b--
            throw NoSuchElementException(e.message)
        }
    }
}
