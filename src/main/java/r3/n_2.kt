package r3

/** Pointer change tests. */
object n_2 {
    /** True when the pointer has just been lifted, consumed or not. */
    @JvmStatic
    fun b(change: p_2): Boolean = change.e && !change.d
}
