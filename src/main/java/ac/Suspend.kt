package ac

import kotlin.coroutines.Continuation

/** Runs a suspend block on the given continuation: its value, or COROUTINE_SUSPENDED while it waits. */
@Suppress("UNCHECKED_CAST")
fun callSuspend(continuation: Continuation<*>?, block: suspend () -> Any?): Any? =
    (block as Function1<Continuation<*>, Any?>).invoke(continuation!!)
