package r3

/** The scope of a pointer-input block: [d] waits for the next event on a pass. */
interface b_2 {
    fun d(pass: h, cont: yb.c_2): Any?
}
