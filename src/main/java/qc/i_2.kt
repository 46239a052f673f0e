/*
 * Turns a suspend block into a lazy iterator. hasNext starts or resumes the block until it yields
 * through c or finishes, and next hands out the yielded value. state is 0 while nothing is ready,
 * 1 while a value waits and 2 once the block has ended.
 */
package qc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The values a suspend block (invoke(scope, cont)) yields with [c], computed as they are iterated. */
class i_2(private val block: Any?) : Iterator<Any?>, Continuation<Any?> {
    private var value: Any? = null
    private var state = 0
    private var started = false
    private var step: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /** Yields [v]; the block resumes when the next value is asked for. */
    fun c(v: Any?, cont: Continuation<Any?>?): Any? {
        value = v
        state = 1
        step = cont
        return COROUTINE_SUSPENDED
    }

    @Suppress("UNCHECKED_CAST")
    override fun hasNext(): Boolean {
        while (state == 0) {
            if (!started) {
                started = true
                // The block gets this as both scope and continuation; a return other than
                // COROUTINE_SUSPENDED means it ended without yielding.
                if ((block as Function2<Any?, Any?, Any?>).invoke(this, this) !== COROUTINE_SUSPENDED) state = 2
            } else {
                val next = step ?: break
                step = null
                next.resumeWith(Result.success(Unit))
            }
        }
        return state == 1
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        // Resetting state to 0 makes the next hasNext resume the block for another value.
        state = 0
        return value
    }

    override fun resumeWith(result: Result<Any?>) {
        result.getOrThrow()
        state = 2
    }
}
