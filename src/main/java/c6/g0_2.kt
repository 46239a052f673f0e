package c6

import kotlin.coroutines.Continuation

/** A data store: messages apply a transform to [a], the current state; a closed store refuses them. */
class g0_2(initial: y0_2) : j_2 {
    @JvmField
    @Volatile
    var a: y0_2 = initial

    @JvmField
    @Volatile
    var closed: Boolean = false

    companion object {
        /** Handles one message: runs its transform on the current value and replies with the new value. */
        @JvmStatic
        fun c(store: g0_2, message: r0_2, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
            try {
                check(!store.closed) { "This store is closed." }
                val current = store.a
                val value = ac.runBlock(message.a, (current as? d_2)?.b)
                store.a = d_2(value, current.a + 1)
                message.b.Y(value)
            } catch (error: Throwable) {
                message.b.l0(error)
            }
            Unit
        }

        /** Called when the store's collector completes: no more messages are taken. */
        @JvmStatic
        fun b(store: g0_2) {
            store.closed = true
        }
    }
}
