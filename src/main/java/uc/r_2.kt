package uc

import kotlin.coroutines.Continuation

/** A job completed by its producer with a value ([Y]) or an error ([l0]); callers await it with [v]. */
open class r_2 : o1_2(), q_2, f0_2 {
    fun Y(value: Any?): Boolean = complete(value, null)

    fun l0(cause: Throwable): Boolean = complete(null, cause)

    fun v(cont: Continuation<Any?>?): Any? = await(cont)

    override fun c(): Any? = M()

    override fun s(cont: Continuation<Any?>?): Any? = await(cont)
}
