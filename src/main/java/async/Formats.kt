/*
 * Builds a short label for any object from its class and identity hash, without calling its
 * toString.
 */
package async

object Formats {
    /**
     * The simple class name and identity hash in hex, e.g. "Object@1b6d3586"; "null" for null.
     */
    fun describe(value: Any?): String {
        if (value == null) {
            return "null"
        }
        return value.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(value))
    }
}
