package r3

import kotlin.coroutines.Continuation

/** A pointer scope that can run an event block: [o0] runs the block with this scope as its receiver. */
interface c0_2 : s_2 {
    fun o0(block: Any?, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) { ac.runBlock(block, this) }
}
