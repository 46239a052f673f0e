package xc

import kotlin.coroutines.Continuation

/** The step of a latest-only collect: invoke(collector, value, cont) runs [action] on the value. */
class v_2(private val action: Any?, completion: Continuation<Any?>?) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, value: Any?, cont: Any?): Any? =
        (action as Function2<Any?, Any?, Any?>).invoke(value, cont)
}
