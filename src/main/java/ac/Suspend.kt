package ac

import kotlin.coroutines.Continuation

/** Runs a suspend block on the given continuation: its value, or COROUTINE_SUSPENDED while it waits. */
@Suppress("UNCHECKED_CAST")
fun callSuspend(continuation: Continuation<*>?, block: suspend () -> Any?): Any? =
    (block as Function1<Continuation<*>, Any?>).invoke(continuation!!)

/** Calls a body that takes an explicit continuation from suspend code: its value, or the value it later resumes with. */
suspend fun callRaw(call: (Continuation<Any?>?) -> Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { call(it) }

/** Runs a suspend block (a Function2 taking argument and continuation) on [arg] from suspend code. */
@Suppress("UNCHECKED_CAST")
suspend fun runBlock(block: Any?, arg: Any?): Any? = callRaw { (block as Function2<Any?, Any?, Any?>).invoke(arg, it) }
