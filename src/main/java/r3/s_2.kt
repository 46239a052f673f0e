package r3

import kotlin.coroutines.Continuation

/** The receiver of pointer-input blocks: [a] waits for the next pointer position (a packed offset), or null when the pointer lifts. */
interface s_2 {
    fun a(cont: Continuation<Any?>?): Any?
}
