/*
 * Keeps one state, starting at StateSupport.PENDING, that complete replaces exactly once.
 */
package async

/**
 * The completion of a scope: it takes one final state.
 */
open class ScopeCompletion<T> {
    private var state: Any? = StateSupport.PENDING

    /**
     * Completes with [proposed] and returns the final state; a second completion throws.
     */
    fun complete(proposed: Any?): Any? {
        // The lock makes the check and the write one step, so of two racing calls only the first
        // succeeds.
        synchronized(this) {
            check(state === StateSupport.PENDING) { "Already completed: $this" }
            state = proposed
            return state
        }
    }
}
