package e4

/** Settings held by key. */
open class j_2 : v_2 {
    @JvmField val a: MutableMap<Any?, Any?> = LinkedHashMap()

    /** Sets [key] to [value]. */
    fun c(key: Any?, value: Any?) {
        a[key] = value
    }
}
