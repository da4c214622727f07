/*
 * Forwards each value to the downstream collector through withContextUndispatched, so that
 * downstream emission runs under one fixed context.
 */
package welronor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

internal class ContextPreservingFlow<T>(
    private val downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext,
) : FlowCollector<T> {
    /**
     * Computed once at construction and passed to every emit, so no emit recomputes it.
     */
    private val contextState = threadContextElements(emitContext)
    /**
     * Allocated once here rather than created anew for each emit.
     */
    private val emitBlock: suspend (T) -> Unit = {
        downstream.emit(it)
    }

    override suspend fun emit(value: T) = withContextUndispatched(emitContext, value, contextState, emitBlock)
}
