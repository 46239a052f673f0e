package x3

/** Layout node helpers. */
object f_2 {
    /** The current value of the provided value [key] as seen from [node]. */
    @JvmStatic
    fun h(node: Any?, key: y3.g1_2): Any? = key.a

    /** Marks the layer to be drawn again. */
    @JvmStatic
    fun l(layer: h2.b_2) {
        layer.invalidated = true
    }

    /** The next node to visit: the last one recorded in [branches], taken out; null when none is left. */
    @JvmStatic
    fun e(branches: o2.d_2<y2.q_2>?): y2.q_2? = if (branches == null || !branches.m()) null else branches.o(branches.c - 1)

    /** Pushes the child below [node] onto [stack], when there is one. */
    @JvmStatic
    fun b(stack: o2.d_2<y2.q_2>, node: y2.q_2) {
        node.`getChild$ui_release`()?.let { stack.c(it) }
    }
}
