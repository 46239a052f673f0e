package t

/**
 * A capture pipeline: [f] takes the keys whose sessions are ready, [i] acquires the camera
 * session, [k] gives the waiter for submitted captures (made on first use).
 */
class n0_2(
    @JvmField val f: Keys = Keys(),
    @JvmField val i: Sessions = Sessions { Sessions.Handle { throw java.util.concurrent.CancellationException("No camera session") } },
    waiter: () -> Any? = { null },
) {
    @JvmField
    val k: Waiter = Waiter(waiter)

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
            fun b(cont: yb.c_2): Any?
        }
    }

    /** A value made on the first [getValue]. */
    class Waiter(make: () -> Any?) {
        private val value = lazy(make)

        fun getValue(): Any? = value.value
    }
}
