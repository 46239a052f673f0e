package b0

import kotlin.coroutines.Continuation

/** A camera: [d] answers feature-combination queries, when it can. */
class a_2(@JvmField val d: Query?) {
    /** [a] tells whether a configuration is supported, as a w.f0_2. */
    fun interface Query {
        fun a(config: Any?, cont: Continuation<Any?>?): Any?
    }
}
