/*
 * Three-valued state marker whose suspended entry serves as the suspension sentinel.
 */
package app.coroutines

@PublishedApi
@SinceKotlin("1.3")
internal enum class CoroutineState {
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED
}
