package m2

import kotlinx.coroutines.flow.MutableStateFlow

/** The states of a recomposer, in order. */
enum class p1_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** A recomposer: its state [r], lock [b], close cause [d], and the frame awaiter it may hold. */
class s1_2 {
    @JvmField val b = Any()
    @JvmField val r = MutableStateFlow<Any?>(p1_2.Inactive)
    @JvmField var d: Throwable? = null
    @JvmField var awaiter: kotlin.coroutines.Continuation<Unit>? = null

    /** Takes the waiting frame awaiter, if any. */
    fun t(): kotlin.coroutines.Continuation<Unit>? {
        val taken = awaiter
        awaiter = null
        return taken
    }
}
