/*
 * Declares a zero-argument function type whose invoke returns a covariant R.
 */
package functions

interface NoArgFunction<out R>: Function<R> {
    fun invoke(): R
}
