/*
 * Picks the smallest of its arguments by compareTo; on a tie the earlier argument wins, so min(a,
 * b) returns a when both compare equal.
 */
package app.util

object ComparableUtils: ComparableUtilsBase() {

    @SinceKotlin("1.1")
    @JvmStatic
    fun <T : Comparable<T>> min(a: T, b: T): T {
        return if (a.compareTo(b) > 0) b else a
    }

    @SinceKotlin("1.4")
    @JvmStatic
    fun <T : Comparable<T>> minAll(a: T, vararg other: T): T {
        var result = a
        for (comparable in other) {
            result = min(result, comparable)
        }
        return result
    }
}
