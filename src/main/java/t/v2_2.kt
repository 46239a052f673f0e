package t

import kotlin.coroutines.Continuation

/** The parameter requests of camera owner [a]; [m] gives the deferred answer to one. */
class v2_2(@JvmField val a: y0_2) {
    companion object {
        @JvmStatic
        fun m(owner: v2_2, key: k2_2, params: Map<*, *>, options: j0.u0_2, cont: Continuation<Any?>?): Any? =
            y0_2.m(owner.a).a(params, key, options)
    }
}
