package dd

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

/** A mutex: [c] takes it, waiting while another holder has it; [e] releases it. */
class c_2(@JvmField val a: Mutex = Mutex()) {
    fun c(cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) { a.lock() }

    fun e(owner: Any?) = a.unlock(owner)
}
