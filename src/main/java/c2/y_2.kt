package c2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import xc.asFlow

/**
 * Session bodies. Kind 4: an input session on receiver [a] that hands each value of the source [c]
 * (an e2.c_2) to [b] until cancelled. Kind 7: a drag step [c] applied to the logic [a] of node [b]
 * while the drag's job [d] is active.
 */
class y_2(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = y_2(a, b, c, d, completion, kind)

    override suspend fun run(arg: Any?): Any? {
        if (kind == 7) {
            (d as kotlinx.coroutines.Job).ensureActive()
            (a as r1.z1_2).b(c as r1.e_2)
            return Unit
        }
        coroutineScope {
            (c as e2.c_2).i()?.let { values -> launch { values.asFlow().collect { (b as Function1<Any?, Any?>).invoke(it) } } }
            awaitCancellation()
        }
    }
}
