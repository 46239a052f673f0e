package l4

import kotlin.coroutines.Continuation

/** A lifecycle component: [e] serves its requests. */
class j_2(@JvmField val e: Handler) {
    /** Serves requests: [b] gives the answer for a request, waiting if needed. */
    fun interface Handler {
        fun b(request: q_2, cont: Continuation<Any?>?): Any?
    }
}
