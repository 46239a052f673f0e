package t

import kotlin.coroutines.Continuation

/** A stream key: [a] its id, [c] completes when the session that owns it is ready. */
class t1_2(@JvmField val a: Any?) {
    @JvmField
    val c: Ready = Ready()

    /** Completes once; [z] waits for it. */
    class Ready : uc.r_2() {
        fun z(cont: Continuation<Any?>?): Any? = v(cont)
    }
}
