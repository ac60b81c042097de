package kotlinx.coroutines.internal

import async.StateSupport

/**
 * The completion of a scope: it takes one final state.
 */
open class t_2<T> {
    private var state: Any? = StateSupport.PENDING

    /**
     * Completes with [proposed] and returns the final state; a second completion throws.
     */
    fun O(proposed: Any?): Any? {
        synchronized(this) {
            check(state === StateSupport.PENDING) { "Already completed: $this" }
            state = proposed
            return state
        }
    }
}
