package g2

import kotlin.coroutines.Continuation

/**
 * Wraps a pointer handler as a suspend block run on the pointer scope. Kind 0 calls a Function1
 * with the scope; kinds 1 and 2 hand the scope to a p1.f_2 or p1.o_2 handler.
 */
class t_2(private val handler: Any?, completion: Continuation<Any?>?, private val kind: Int) : ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = t_2(handler, completion, kind)

    override suspend fun run(arg: Any?): Any? {
        when (kind) {
            0 -> (handler as Function1<Any?, Any?>).invoke(arg)
            1 -> ac.callRaw { (handler as p1.f_2).a(arg as r3.s_2, it) }
            else -> ac.callRaw { (handler as p1.o_2).a(arg as r3.s_2, it) }
        }
        return Unit
    }
}
