package c6

import kotlin.coroutines.Continuation

/** Suspend predicates: kind 5 holds for a camera state past the unopened one, kind 6 for a command other than START. */
class n_2(private val n: Int, completion: Continuation<Any?>?, private val kind: Int) : ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = n_2(n, completion, kind)

    override suspend fun run(arg: Any?): Any? =
        if (kind == 5) arg !== x.g1_2.a else arg != xc.n0_2.START
}
