/*
 * Exposes a_2 through a public function that returns an Iterator over the array.
 */
package kotlin.jvm.internal

public fun <T> a(array: Array<T>): Iterator<T> = a_2(array)
