/*
 * Turns its vararg arguments into a list, keeping their order.
 */
package util

/** List helpers. */
object ListUtils {
    @JvmStatic
    fun listOf(vararg items: Any?): List<Any?> = items.toList()
}
