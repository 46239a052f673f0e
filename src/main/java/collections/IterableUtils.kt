/*
 * Gives a collection's size, or the caller's default for other iterables.
 */
package collections

object IterableUtils {
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
