package r3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

/**
 * The pointer-input scope of a node of size [e] (width << 32 | height in [Node.i]): events put in
 * with [f] are handed in order to [d], or to [a] as the position of their first change (null once
 * lifted); [h] gives the gesture settings.
 */
open class b0_2(@JvmField val e: Node, private val config: Config = Config()) : b_2, c0_2 {
    private val events = Channel<g_2>(Channel.UNLIMITED)

    fun f(event: g_2) {
        events.trySend(event)
    }

    override fun d(pass: h, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) { events.receive() }

    override fun a(cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) { events.receive().a[0].let { if (it.d) it.c else null } }

    fun h(): Config = config

    class Node(@JvmField val i: Long)

    /** Gesture settings: [b] the long-press timeout in ms, [c] the touch slop in pixels. */
    class Config(private val timeout: Long = 500L, private val slop: Float = 8f) {
        fun b(): Long = timeout

        fun c(): Float = slop
    }
}
