package f2

/** A node whose [o] is cleared on reset; [o0] marks it to be drawn again. */
open class h {
    @JvmField var o: Any? = null
    @JvmField var invalidations: Int = 0

    companion object {
        @JvmStatic
        fun o0(node: h) {
            node.invalidations++
        }
    }
}
