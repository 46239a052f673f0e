package xc

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/** When a shared stream runs: [a] emits the commands for a subscriber count into the collector. */
interface r0_2 {
    fun a(collector: h, count: Int, cont: Continuation<Any?>?): Any?

    /** Runs while there are subscribers; stops [b] ms after the last one leaves. */
    class WhileSubscribed(@JvmField val b: Long) : r0_2 {
        override fun a(collector: h, count: Int, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
            if (count > 0) {
                ac.callRaw { collector.emit(n0_2.START, it) }
            } else {
                delay(b)
                ac.callRaw { collector.emit(n0_2.STOP, it) }
            }
        }
    }
}
