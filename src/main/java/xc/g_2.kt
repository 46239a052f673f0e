package xc

import kotlin.coroutines.Continuation

/** A cold or hot stream of values; [collect] hands each to the collector. */
interface g_2 {
    fun collect(collector: h, cont: Continuation<Any?>?): Any?
}
