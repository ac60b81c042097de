/*
 * Supplies the not-yet-completed marker, compared by identity, and an unbox that returns a state
 * unchanged.
 */
package async

object StateSupport {
    /**
     * The state of a completion that has not finished yet.
     */
    @JvmField
    val PENDING = Any()

    /**
     * A completed state holds its value directly.
     */
    fun unbox(state: Any?): Any? = state
}
