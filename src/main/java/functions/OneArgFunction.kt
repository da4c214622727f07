/*
 * Declares a one-argument function type, contravariant in P1 and covariant in R.
 */
package functions

interface OneArgFunction<in P1,  out R>: Function<R>{
    fun invoke(arg:P1):R
}
