package uc

import kotlin.coroutines.Continuation

/** A deferred value: [c] gives it once complete, [s] waits for it. */
interface f0_2 {
    fun c(): Any?

    fun s(cont: Continuation<Any?>?): Any?
}
