/*
 * Declares a four-argument function type whose invoke returns a covariant R.
 */
package functions

interface FourArgFunction<in P1, in P2,in P3,in P4, out R>: Function<R> {
    fun invoke(first: P1, second: P2, third: P3, fourth: P4): R
}
