package p1

/** A pointer handler: [a] handles the gestures of a pointer scope. */
interface f_2 {
    fun a(scope: r3.s_2, cont: yb.c_2): Any?
}
