package collections

object ListUtils {
    /** Appends the items, one a line, rendered by [transform]; after [limit] items the rest is shown as "...". */
    @JvmStatic
    fun joinTo(items: Iterable<*>, buffer: StringBuilder, transform: (Any?) -> CharSequence, limit: Int): StringBuilder =
        items.joinTo(buffer, separator = "\n", limit = limit, transform = transform)

    @JvmStatic
    fun plus(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second

    @JvmStatic
    fun toList(items: Iterable<*>): List<Any?> = items.toList()
}
