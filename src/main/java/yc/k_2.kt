package yc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import xc.asFlow
import xc.toG
import xc.toH
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/**
 * [a] transformed by the step [b] (invoke(collector, value, cont)); a new value cancels the step
 * still running for the one before. Runs in [context] with a buffer of [capacity].
 */
class k_2(b: Any?, a: xc.g_2, context: CoroutineContext, capacity: Int, overflow: wc.a_2) : xc.g_2 {
    @Suppress("UNCHECKED_CAST")
    private val flow = a.asFlow()
        .transformLatest { value -> ac.callRaw { (b as Function3<Any?, Any?, Any?, Any?>).invoke(toH(), value, it) } }
        .buffer(capacity, overflow)
        .flowOn(context)
        .toG()

    override fun collect(collector: xc.h, cont: Continuation<Any?>?): Any? = flow.collect(collector, cont)
}
