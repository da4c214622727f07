/*
 * Declares a three-argument function type whose invoke returns a covariant R.
 */
package functions

interface ThreeArgFunction<in P1, in P2,in P3, out R>: Function<R> {
    fun invoke(first: P1, second: P2, third: P3): R
}
