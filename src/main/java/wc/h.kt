package wc

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

/** A message channel: [e] receives, waiting for a message; [d] takes one without waiting. */
class h(@JvmField val a: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    fun e(cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) { a.receive() }

    /** Sends [value] without waiting. */
    fun f(value: Any?): Boolean = a.trySend(value).isSuccess

    /** The next message, or an [n_2] when none is there. */
    fun d(): Any? {
        val result = a.tryReceive()
        return if (result.isSuccess) result.getOrThrow() else n_2(result.exceptionOrNull())
    }
}
