package xc

import kotlin.coroutines.Continuation

/** Receives the values of a [g_2]; [emit] may suspend. */
fun interface h {
    fun emit(value: Any?, cont: Continuation<Any?>?): Any?
}
