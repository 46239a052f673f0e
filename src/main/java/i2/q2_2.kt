package i2

import java.util.concurrent.atomic.AtomicBoolean

/** A shown message: [a] its visuals, [b] the result slot that its waiter is resumed through. */
class q2_2(@JvmField val a: Visuals, @JvmField val b: Result) : m2_2 {
    /** What the message shows: [a] its text, [b] its duration. */
    class Visuals(@JvmField val a: String, @JvmField val b: MessageDuration)

    /** Resumes the waiter once; [a] tells whether it still waits. */
    class Result(private val waiter: kotlin.coroutines.Continuation<Any?>) {
        private val active = AtomicBoolean(true)

        fun a(): Boolean = active.get()

        fun resumeWith(result: Any?) {
            if (!active.compareAndSet(true, false)) return
            waiter.resumeWith(if (result is kotlin.Result<*>) result as kotlin.Result<Any?> else kotlin.Result.success(result))
        }
    }
}
