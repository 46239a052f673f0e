package t

import kotlin.coroutines.Continuation

/**
 * A capture pipeline on camera session [a]: [f] takes the keys whose sessions are ready, [i]
 * acquires the session, [k] gives the waiter for submitted captures (made on first use).
 */
class n0_2(
    @JvmField val a: a0.c_2,
    @JvmField val f: Keys = Keys(),
) {
    /** A closed session can't be acquired: the acquisition is cancelled, as the camera is closed. */
    @JvmField
    val i: Sessions = Sessions {
        Sessions.Handle {
            if (a.c) throw java.util.concurrent.CancellationException("Camera session is closed")
            a
        }
    }

    @JvmField
    val k: Waiter = Waiter { a3_2() }

    /** The ready keys: [d] adds one; [a] lists them. */
    open class Keys {
        @JvmField
        val a: MutableList<Any?> = java.util.Collections.synchronizedList(ArrayList())

        open fun d(key: Any?) {
            a.add(key)
        }
    }

    /** Session access: [a] gives a handle whose [Handle.b] waits for the session (an AutoCloseable). */
    fun interface Sessions {
        fun a(): Handle

        fun interface Handle {
            fun b(cont: Continuation<Any?>?): Any?
        }
    }

    /** A value made on the first [getValue]. */
    class Waiter(make: () -> Any?) {
        private val value = lazy(make)

        fun getValue(): Any? = value.value
    }
}
