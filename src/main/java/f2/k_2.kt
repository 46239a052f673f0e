package f2

/** A node whose [k] is cleared on reset; [o0] marks it to be drawn again. */
open class k_2 {
    @JvmField var k: Any? = null
    @JvmField var invalidations: Int = 0

    companion object {
        @JvmStatic
        fun o0(node: k_2) {
            node.invalidations++
        }
    }
}
