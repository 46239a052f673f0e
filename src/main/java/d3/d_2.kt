package d3

/** Focus requests on focus targets. */
object d_2 {
    /** Focuses the target itself; null when it is not attached. */
    @JvmStatic
    fun C(node: v_2, reason: Int): Boolean? {
        if (!node.isAttached) return null
        node.focused = true
        return true
    }

    /** Passes focus on to the first target below [node] that can take it; false when there is none. */
    @JvmStatic
    fun j(node: v_2, reason: Int, direction: Int): Boolean {
        var child = node.`getChild$ui_release`()
        while (child != null) {
            if (child is v_2 && child.canFocus) return C(child, reason) ?: false
            child = child.`getChild$ui_release`()
        }
        return false
    }
}
