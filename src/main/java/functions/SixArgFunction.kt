/*
 * Declares a six-argument function type whose invoke returns a covariant R.
 */
package functions

interface SixArgFunction<in P1, in P2,in P3,in P4,in P5,in P6, out R>: Function<R> {
    fun invoke(first: P1, second: P2, third: P3, fourth: P4, fifth: P5, sixth: P6): R
}
