package t

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** Waits until the camera is idle: [b] is false while it is busy; [a] returns once it is true. */
class a3_2 {
    @JvmField
    val b: MutableStateFlow<Boolean> = MutableStateFlow(true)

    fun a(cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
        b.first { it }
        Unit
    }
}
