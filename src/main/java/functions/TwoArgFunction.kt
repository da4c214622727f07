/*
 * Declares a two-argument function type whose invoke takes first and second.
 */
package functions

interface TwoArgFunction<in P1, in P2, out R> : Function<R>{
    fun invoke(first: P1, second: P2): R
}
