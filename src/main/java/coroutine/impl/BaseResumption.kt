package coroutine.impl

import kotlin.coroutines.Continuation

/** A continuation whose body is invokeSuspend; [create] gives a fresh copy bound to a completion. */
abstract class BaseResumption(arity: Int, completion: Continuation<Any?>?) : ac.j_2(arity, completion) {
    abstract override fun create(value: Any?, completion: Continuation<Any?>?): coroutine.Resumption
}
