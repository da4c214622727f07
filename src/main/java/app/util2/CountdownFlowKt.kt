/*
 * Runs a countdown with one tick per second as a flow launched in the given scope, and reports
 * each value to the callbacks.
 */
package app.util2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Counts down from [duration] to 0, one tick per second; duration must >0
 * @return the Job collecting the countdown in [scope]
 */
fun countdownFlow(
    duration: Int,//seconds
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job {
    if (duration <= 0) throw IllegalArgumentException("duration can not less than zero")
    return flow<Int> {
        // Emits every value from duration down to 0 inclusive, with a one-second delay after each.
        // Duration 3 gives ticks 3, 2, 1, 0 and ends after about four seconds.
        for (i in duration downTo 0) {
            emit(i)
            delay(1000)
        }
    }
        .onStart { onStart?.invoke() }
        .onEach { onTick(it) }
        .onCompletion {
            // A null cause means the flow completed normally, so cancelling the Job or a thrown
            // error skips onFinish.
            if (it == null) {
                onFinish?.invoke()
            }
        }
        .flowOn(Dispatchers.Default)
        .launchIn(scope)
}
