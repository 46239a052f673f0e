package xc

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.dropWhile

/** [a] without its leading values for which the suspend predicate [b] holds. */
class n_2(private val a: g_2, private val b: Any?) : g_2 {
    private val flow = a.asFlow().dropWhile { ac.runBlock(b, it) as Boolean }.toG()

    override fun collect(collector: h, cont: Continuation<Any?>?): Any? = flow.collect(collector, cont)
}
