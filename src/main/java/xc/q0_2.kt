package xc

import kotlin.coroutines.Continuation

/** The command step of sharing [mode]: invoke(collector, count, cont) emits the commands for that subscriber count. */
class q0_2(private val mode: r0_2, completion: Continuation<Any?>?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(collector: Any?, count: Any?, cont: Any?): Any? =
        mode.a(collector as h, count as Int, cont as Continuation<Any?>?)
}
