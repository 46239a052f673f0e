package p1

import kotlin.coroutines.Continuation

/** A pointer handler: [a] handles the gestures of a pointer scope. */
interface f_2 {
    fun a(scope: r3.s_2, cont: Continuation<Any?>?): Any?
}
