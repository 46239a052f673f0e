package xc

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** This stream as a kotlinx flow. */
fun g_2.asFlow(): Flow<Any?> = flow {
    ac.callRaw { collect(h { value, cont -> ac.callSuspend(cont) { emit(value) } }, it) }
}

/** A kotlinx flow as a [g_2]. */
fun Flow<*>.toG(): g_2 = object : g_2 {
    override fun collect(collector: h, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
        this@toG.collect { value -> ac.callRaw { collector.emit(value, it) } }
    }
}

/** A kotlinx collector as an [h]. */
fun FlowCollector<Any?>.toH(): h = h { value, cont -> ac.callSuspend(cont) { emit(value) } }
