package ud

/** Pointer-input helpers. */
object d_2 {
    /** Runs [block] on the pointer scope and waits until it finishes. */
    @JvmStatic
    fun p(scope: r3.s_2, block: Any?, cont: yb.c_2): Any? = ac.callSuspend(cont) { ac.runBlock(block, scope) }
}
