package r3

import kotlin.coroutines.Continuation

/** The scope of a pointer-input block: [d] waits for the next event on a pass. */
interface b_2 {
    fun d(pass: h, cont: Continuation<Any?>?): Any?
}
