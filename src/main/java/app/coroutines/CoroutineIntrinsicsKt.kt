/*
 * Turns a suspend lambda with a receiver into a continuation that can be started, and unwraps a
 * continuation through its interceptor. Compiled suspend lambdas build themselves through create.
 * Any other suspend function type is wrapped in a two-step state machine that calls it once and
 * then passes on its eventual result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Creates unintercepted coroutine with receiver type [R] and result type [T].
 * This function creates a new, fresh instance of suspendable computation every time it is invoked.
 *
 * To start executing the created coroutine, invoke `resume(Unit)` on the returned [Continuation] instance.
 * The [completion] continuation is invoked when coroutine completes with result or exception.
 * No continuation interceptor is applied to the created coroutine.
 */
@SinceKotlin("1.3")
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(receiver: R, completion: Continuation<T>): Continuation<Unit> {
    // The probe may hand back a wrapped completion, so every later step uses probeCompletion
    // rather than completion.
    val probeCompletion = probeCoroutineCreated(completion)
    if (this is BaseContinuationImpl) {
        // already a compiled suspend lambda
        return this.create(receiver, probeCompletion)
    }
    val context = probeCompletion.context
    // wrap a plain suspend function into a state machine that invokes it once
    return (if (context === EmptyCoroutineContext)
        object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
            private var label = 0
            override fun invokeSuspend(result: Result<Any?>): Any? {
                when (label) {
                    // Label 0 runs on the first resume. getOrThrow rethrows a failed start, then
                    // the function is invoked with this object as its continuation, so a later
                    // resume lands in label 1.
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        return (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                    }
                    // Label 1 receives the value the suspended function resumed with and returns
                    // it as the final result. Any further resume reaches the error branch.
                    1 -> {
                        label = 2
                        return result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
            }
        } else object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
            private var label = 0
            override fun invokeSuspend(result: Result<Any?>): Any? {
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        return (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        return result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
            }
        }) as Continuation<Unit>
}

@SinceKotlin("1.3")
@Suppress("UNCHECKED_CAST")
public fun <T> Continuation<T>.interceptedContinuation(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
