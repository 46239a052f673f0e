package o1

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/** An animated value: [d] is the current value, [e] the target it is heading for. */
class d_2(initial: Any?) {
    @Volatile
    private var value: Any? = initial

    @JvmField
    val e: Target = Target(initial)

    fun d(): Any? = value

    /** The target value state. */
    class Target(@Volatile private var target: Any?) {
        fun getValue(): Any? = target

        fun setValue(value: Any?) {
            target = value
        }
    }

    companion object {
        /**
         * Animates [animatable] to [target] with [spec] (the default when null): numbers move in
         * 16 ms frames over the spec's duration, other values jump at the end. [mask] marks the
         * defaulted arguments.
         */
        @JvmStatic
        fun c(animatable: d_2, target: Any?, spec: j_2?, listener: Any?, cont: Continuation<Any?>?, mask: Int): Any? =
            ac.callSuspend(cont) {
                animatable.e.setValue(target)
                val start = animatable.value
                val duration = (spec ?: j_2()).a
                if (start is Number && target is Number && duration > 0) {
                    val from = start.toFloat()
                    val to = target.toFloat()
                    var elapsed = 0L
                    while (elapsed < duration) {
                        delay(16)
                        elapsed = minOf(duration, elapsed + 16)
                        animatable.value = from + (to - from) * elapsed / duration
                        (listener as? Function1<Any?, Any?>)?.invoke(animatable.value)
                    }
                }
                animatable.value = target
                Unit
            }
    }
}
