package t1

import kotlin.coroutines.Continuation

/** An interaction source: [a] is the shared stream of interactions; [a] (call) emits, [b] emits without waiting. */
class m_2 : l_2 {
    @JvmField
    val a: xc.k0_2 = xc.k0_2()

    fun a(interaction: Any?, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) { a.a.emit(interaction) }

    fun b(interaction: Any?): Boolean = a.a.tryEmit(interaction)
}
