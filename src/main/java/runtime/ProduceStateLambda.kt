package runtime

import kotlin.coroutines.Continuation

/** The body of a produced state: runs [producer] with the [state] it fills as its receiver. */
class ProduceStateLambda(
    @JvmField val producer: Any?,
    @JvmField val state: MutableValue,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = ProduceStateLambda(producer, state, completion, kind)

    override suspend fun run(arg: Any?): Any? {
        ac.runBlock(producer, state)
        return Unit
    }
}
