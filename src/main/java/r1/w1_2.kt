package r1

import kotlin.coroutines.Continuation

/** Tap-gesture helpers; [a] is the press handler that does nothing. */
object w1_2 {
    @JvmField
    val a: Function1<Any?, Any?> = object : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? = Unit
    }

    /**
     * Waits on [pass] for an event whose changes are all fresh presses (unconsumed ones only with
     * [requireUnconsumed]) and gives its first change.
     */
    @JvmStatic
    fun b(scope: r3.b_2, requireUnconsumed: Boolean, pass: r3.h, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
        while (true) {
            val changes = (ac.callRaw { scope.d(pass, it) } as r3.g_2).a
            if (changes.isNotEmpty() && changes.all { it.d && !it.e && !(requireUnconsumed && it.b()) }) return@callSuspend changes[0]
        }
    }
}
