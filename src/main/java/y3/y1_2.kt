package y3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Text-input sessions. */
object y1_2 {
    /** Starts a session on [owner]'s view that runs [block] with the session's owner (a q0_2) as receiver and lasts until cancelled. */
    @JvmStatic
    fun a(owner: e2.o_2, block: Any?, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
        coroutineScope {
            launch { ac.runBlock(block, q0_2(owner.a)) }
            awaitCancellation()
        }
    }
}
