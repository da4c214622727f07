/*
 * Implements a pull iterator as a state machine. hasNext calls computeNext, which must either hand
 * over a value through setNext or end the sequence with done. next returns the stored value and
 * resets to NotReady, so the following hasNext computes afresh.
 */
package collection

import java.util.NoSuchElementException

abstract class BaseIterator<T> : Iterator<T> {

    private var state = State.NotReady

    private var nextValue: T? = null

    fun setNext(nextValue: T) {
        this.nextValue = nextValue
        state = State.Ready
    }

    // Stays Failed unless computeNext() supplies a value or calls done()
    fun tryToComputeNext(): Boolean {
        state = State.Failed
        computeNext()
        return state == State.Ready
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val result = nextValue as T
        state = State.NotReady
        return result
    }

    override fun hasNext(): Boolean {
        // If computeNext called neither setNext nor done, the state stays Failed, and the next
        // hasNext throws.
        if (state == State.Failed) throw IllegalArgumentException("Failed requirement.")
        return when (state) {
            State.Done -> false
            State.Ready -> true
            else -> tryToComputeNext()
        }
    }

    abstract fun computeNext()

    fun done() {
        state = State.Done
    }
}
