package m2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

/** Frame clocks: [E] gives the clock of a context, or one that ticks every 16 ms. */
object d_2 {
    /** A frame clock: [l] waits for the next frame and gives the callback's value for its time in nanoseconds. */
    abstract class Clock : CoroutineContext.Element {
        override val key: CoroutineContext.Key<*> get() = Key

        abstract fun l(callback: Any?, cont: Continuation<Any?>?): Any?

        companion object Key : CoroutineContext.Key<Clock>
    }

    private val ticking = object : Clock() {
        override fun l(callback: Any?, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
            delay(16)
            (callback as Function1<Any?, Any?>).invoke(System.nanoTime())
        }
    }

    /**
     * The stream of values that [block] (a no-argument function reading state) gives: its value
     * now, then each different value it gives, checked once a frame.
     */
    @JvmStatic
    fun R(block: Any?): xc.g_2 = object : xc.g_2 {
        override fun collect(collector: xc.h, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
            @Suppress("UNCHECKED_CAST")
            val read = block as () -> Any?
            var last: Any? = null
            var first = true
            while (true) {
                val value = read()
                if (first || value != last) {
                    ac.callRaw { collector.emit(value, it) }
                    last = value
                    first = false
                }
                delay(16)
            }
        }
    }

    @JvmStatic
    fun E(context: CoroutineContext): Clock = context[Clock] ?: ticking
}
