package ac

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Base of the suspend-lambda groups; [create] makes the copy that a call runs. */
abstract class j_2(arity: Int, completion: Continuation<Any?>?) : BaseContinuation(arity, completion), Continuation<Any?> {
    abstract fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>?

    override val context: CoroutineContext
        get() = completionContext()

    override fun resumeWith(result: Result<Any?>) = resumeRaw(result.getOrNull(), result.exceptionOrNull())
}
