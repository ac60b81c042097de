/*
 * Stores a label and a nullable target, each returned unchanged by its accessor.
 */
package ads

/**
 * Names an ad unit by its label and the object it reports for.
 */
class AdUnitContext(private val label: String, private val target: Any?) {
    fun label(): String = label

    fun target(): Any? = target
}
