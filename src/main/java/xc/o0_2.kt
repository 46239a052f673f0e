package xc

import kotlin.coroutines.Continuation

/** The two sharing modes that need no commands: [a] starts at once, [b] on the first subscriber. */
object o0_2 {
    @JvmField
    val a: r0_2 = object : r0_2 {
        override fun a(collector: h, count: Int, cont: Continuation<Any?>?): Any? = collector.emit(n0_2.START, cont)
    }

    @JvmField
    val b: r0_2 = object : r0_2 {
        override fun a(collector: h, count: Int, cont: Continuation<Any?>?): Any? =
            if (count > 0) collector.emit(n0_2.START, cont) else Unit
    }
}
