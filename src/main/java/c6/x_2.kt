package c6

import kotlin.coroutines.Continuation

/** A collector that forwards each value to its target; [kind] picks the target type. */
class x_2(private val target: Any?, private val kind: Int) : xc.h {
    override fun emit(value: Any?, cont: Continuation<Any?>?): Any? {
        when (kind) {
            1 -> (target as e2.n_2).a.add(value)
            2 -> (target as w2.q_2).a(value)
            else -> (target as u5.a_2).a(value)
        }
        return Unit
    }
}
