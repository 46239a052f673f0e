package o1

import kotlin.coroutines.Continuation

/** Suspend predicate: holds for a duration scale above zero. */
class f0_2(private val n: Int, completion: Continuation<Any?>?) : ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = f0_2(n, completion)

    override suspend fun run(arg: Any?): Any? = (arg as Float) > 0f
}
