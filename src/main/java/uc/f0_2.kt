package uc

/** A deferred value: [c] gives it once complete, [s] waits for it. */
interface f0_2 {
    fun c(): Any?

    fun s(cont: yb.c_2): Any?
}
