package e2

import java.util.concurrent.atomic.AtomicReference

/** A blinking mark: [a] holds the job that blinks it, [b] its alpha. */
class h(@JvmField val b: Alpha = Alpha()) {
    @JvmField
    val a: AtomicReference<uc.d1_2?> = AtomicReference(null)

    /** A float state; [i] sets it. */
    open class Alpha {
        @Volatile
        @JvmField
        var a: Float = 0f

        open fun i(value: Float) {
            a = value
        }
    }
}
