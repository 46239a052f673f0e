package xc

/** Receives the values of a [g_2]; [emit] may suspend. */
fun interface h {
    fun emit(value: Any?, cont: yb.c_2): Any?
}
