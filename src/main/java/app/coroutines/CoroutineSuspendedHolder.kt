/*
 * Exposes the suspension sentinel as a plain Any for comparisons.
 */
package app.coroutines

val coroutineSuspended: Any
    get() = CoroutineState.COROUTINE_SUSPENDED
