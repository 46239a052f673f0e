package coroutine.impl

/** A continuation whose body is invokeSuspend; [create] gives a fresh copy bound to a completion. */
abstract class BaseResumption(arity: Int, completion: yb.c_2) : ac.j_2(arity, completion) {
    abstract override fun create(value: Any?, completion: yb.c_2): coroutine.Resumption
}
