package vb

/** List helpers. */
object l_2 {
    /** The first list followed by the second. */
    @JvmStatic
    fun k1(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second
}
