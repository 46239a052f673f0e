package xc

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

/** A shared stream that values can be put into: [b] clears its replay, [c] puts a value without waiting. */
open class d0_2(a: MutableSharedFlow<Any?> = MutableSharedFlow(replay = 1)) : k0_2(a), yc.b_2, h {
    override fun emit(value: Any?, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) { a.emit(value) }

    fun b() = a.resetReplayCache()

    fun c(value: Any?): Boolean = a.tryEmit(value)

    override fun h(): g_2 = a.subscriptionCount.toG()
}
