package xc

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/** Flow operators; [a] marks a shared stream given no initial value. */
object l0_2 {
    @JvmField
    val a: Any = Any()

    /** The first value of [flow] for which the suspend predicate [predicate] holds. */
    @JvmStatic
    fun m(flow: g_2, predicate: Any?, cont: Continuation<Any?>?): Any? =
        ac.callSuspend(cont) { flow.asFlow().first { ac.runBlock(predicate, it) as Boolean } }

    /** [flow] without values equal to the one before. */
    @JvmStatic
    fun j(flow: g_2): g_2 = flow.asFlow().distinctUntilChanged().toG()

    /** [flow] with a buffer of [capacity] between producer and collector. */
    @JvmStatic
    fun f(flow: g_2, capacity: Int): g_2 = flow.asFlow().buffer(capacity).toG()
}
