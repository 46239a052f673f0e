package coroutine.impl

import coroutine.Resumption
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor

/** A continuation that can be wrapped by its context's dispatcher; the wrapped one is made once. */
abstract class InterceptableResumption(arity: Int, completion: Continuation<Any?>?) : ac.j_2(arity, completion) {
    private var intercepted: Resumption? = null

    open fun intercepted(): Resumption? {
        val self: Resumption = this
        return intercepted ?: (self.context[ContinuationInterceptor]?.interceptContinuation(self) ?: self).also { intercepted = it }
    }
}
