package x

import kotlin.coroutines.Continuation

/** Suspend predicates: kind 1 holds for a subscriber count above zero. */
class n1_2(private val n: Int, completion: Continuation<Any?>?, private val kind: Int) : ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = n1_2(n, completion, kind)

    override suspend fun run(arg: Any?): Any? = (arg as Int) > 0
}
