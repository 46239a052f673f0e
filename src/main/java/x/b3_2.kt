package x

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation

/** Opens cameras by id: [b] gives the known camera [a] holds for an id, whose states then report the opening, or null for an unknown id. */
open class b3_2 {
    @JvmField
    val a: MutableMap<String, i_2> = ConcurrentHashMap()

    open fun b(id: String, config: v0_2, reason: m0.s_2, cont: Continuation<Any?>?): Any? = f2_2(a[id])
}
