package g2

import kotlin.coroutines.Continuation

/** Collects interactions for its holder (kind 2): a start is added to the holder's active list, an end removes its start. */
class z_2(private val holder: Any?, private val kind: Int, private val scope: Any?) : xc.h {
    override fun emit(value: Any?, cont: Continuation<Any?>?): Any? {
        val active = (holder as h2.p_2).b
        if (value is t1.i_2) active.remove(value.a) else active.add(value)
        return Unit
    }
}
