/*
 * Wraps a continuation so that it reports a replacement coroutine context while resumption still
 * goes to the delegate.
 */
package welronor

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContextualContinuation<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext,
) : Continuation<T> by delegate, CoroutineStackFrame {

    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

    /**
     * Adds no frame of its own to coroutine stack traces.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
