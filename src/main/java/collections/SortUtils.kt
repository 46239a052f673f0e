package collections

object SortUtils {
    /** Sorts a list of mutually comparable values in their natural order. */
    @JvmStatic
    fun sort(list: MutableList<Any?>) {
        @Suppress("UNCHECKED_CAST")
        (list as MutableList<Comparable<Any>>).sort()
    }
}
