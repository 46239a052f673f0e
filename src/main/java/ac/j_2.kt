package ac

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Base of the suspend-lambda groups; [create] makes the copy that a call runs. */
abstract class j_2(arity: Int, completion: yb.c_2) : BaseContinuation(arity, completion), Continuation<Any?> {
    abstract fun create(value: Any?, completion: yb.c_2): yb.c_2

    override val context: CoroutineContext
        get() = completionContext()

    override fun resumeWith(result: Result<Any?>) = resumeRaw(result.getOrNull(), result.exceptionOrNull())
}
