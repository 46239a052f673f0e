package xc

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

/** A hot stream shared by its collectors; a collect never ends on its own. */
open class k0_2(@JvmField val a: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 64)) : g_2 {
    override fun collect(collector: h, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
        a.collect { value -> ac.callRaw { collector.emit(value, it) } }
    }

    companion object {
        @JvmStatic
        fun k(flow: k0_2, collector: h, cont: Continuation<Any?>?): Any? = flow.collect(collector, cont)
    }
}
