package p1

import kotlin.coroutines.Continuation

/** Runs a caller's block for [target] marked with the priority [mode], inside the owner's scope. */
class w0_2(
    private val mode: u0_2,
    private val scope: Any?,
    private val block: Any?,
    private val target: Any?,
    completion: Continuation<Any?>?,
) : ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = w0_2(mode, scope, block, target, completion)

    override suspend fun run(arg: Any?): Any? {
        val priority = target as? Priority
        val previous = priority?.a
        priority?.a = mode
        try {
            ac.runBlock(block, scope)
        } finally {
            if (priority != null) priority.a = previous
        }
        return Unit
    }

    /** A target that records the priority of whoever moves it now ([a]). */
    open class Priority {
        @Volatile
        @JvmField
        var a: u0_2? = null
    }
}
