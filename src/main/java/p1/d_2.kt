package p1

import kotlin.coroutines.Continuation

/** A pointer-input node: [s0] handles the gestures of a scope; [h_2] is called when its input is reset. */
open class d_2(@JvmField val a: f_2, @JvmField var h_2: () -> Any? = {}) {
    fun s0(scope: r3.s_2, cont: Continuation<Any?>?): Any? = a.a(scope, cont)
}
