package d2

import kotlin.coroutines.Continuation

/** Pointer block: hands each position the scope reports to [target] until the pointer lifts. */
class a_2(private val target: Any?, completion: Continuation<Any?>?, private val kind: Int) : ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = a_2(target, completion, kind)

    override suspend fun run(arg: Any?): Any? {
        val scope = arg as r3.s_2
        while (true) {
            val position = ac.callRaw { scope.a(it) } as Long?
            (target as c_2).a(position)
            if (position == null) return Unit
        }
    }
}
