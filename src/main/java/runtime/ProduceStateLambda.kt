package runtime

/** The body of a produced state: runs [producer] with the [state] it fills as its receiver. */
class ProduceStateLambda(
    @JvmField val producer: Any?,
    @JvmField val state: MutableValue,
    completion: yb.c_2,
    @JvmField val kind: Int
) : ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: yb.c_2): yb.c_2 = ProduceStateLambda(producer, state, completion, kind)

    override suspend fun run(arg: Any?): Any? {
        ac.runBlock(producer, state)
        return Unit
    }
}
