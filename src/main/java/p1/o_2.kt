package p1

import kotlin.coroutines.Continuation

/** A pointer handler for a q1.k_2 holder (kind 3): each tap resets the holder's state to q1.h.a. */
class o_2(private val holder: Any?, private val kind: Int) : f_2 {
    override fun a(scope: r3.s_2, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
        while (true) {
            if (ac.callRaw { scope.a(it) } == null) continue
            while (ac.callRaw { scope.a(it) } != null) { }
            (holder as q1.k_2).a.setValue(q1.h.a)
        }
    }
}
