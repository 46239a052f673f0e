package coroutine.intrinsics

import coroutine.Resumption
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Passes a block's outcome on to [completion] unchanged. */
open class RestrictedContinuationWrapper(completion: Resumption) : coroutine.impl.BaseResumption(1, completion) {
    override fun invokeSuspend(result: Any?): Any? {
        ub.a_2.f(result)
        return result
    }

    override fun create(value: Any?, completion: Continuation<Any?>?): Resumption =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

/** Like [RestrictedContinuationWrapper], in the given [ctx]. */
class ContextContinuationWrapper(completion: Resumption, private val ctx: CoroutineContext) :
    RestrictedContinuationWrapper(completion) {
    override val context: CoroutineContext get() = ctx
}

/** A coroutine not yet started: the first resume runs [block] on [receiver], the second gives its outcome. */
open class RestrictedBlockStarter(
    @JvmField val block: functions.BinaryBlock,
    completion: Resumption,
    @JvmField val receiver: Any?
) : coroutine.impl.BaseResumption(1, completion) {
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        ub.a_2.f(result)
        return when (label) {
            0 -> { label = 1; block.invoke(receiver, this) }
            1 -> { label = 2; result }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }

    override fun create(value: Any?, completion: Continuation<Any?>?): Resumption =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

/** Like [RestrictedBlockStarter], in the given [ctx]. */
class ContextBlockStarter(completion: Resumption, private val ctx: CoroutineContext, block: functions.BinaryBlock, receiver: Any?) :
    RestrictedBlockStarter(block, completion, receiver) {
    override val context: CoroutineContext get() = ctx
}
