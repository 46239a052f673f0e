package ac

import kotlin.coroutines.Continuation

/**
 * A suspend lambda (argument, continuation) whose body is written as Kotlin suspend code in [run];
 * [create] gives the fresh copy that each call runs.
 */
abstract class SuspendBlock(completion: Continuation<Any?>?) : j_2(2, completion), Function2<Any?, Any?, Any?> {
    private var started = false

    /** The argument of the call, set by [invoke]. */
    @JvmField
    var arg: Any? = null

    abstract suspend fun run(arg: Any?): Any?

    override fun invokeSuspend(result: Any?): Any? {
        ub.a_2.f(result)
        if (started) return result
        started = true
        return callSuspend(this) { run(arg) }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val copy = create(p1, p2 as Continuation<Any?>?) as SuspendBlock
        copy.arg = p1
        return copy.invokeSuspend(Unit)
    }
}
