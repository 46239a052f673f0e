package w

import java.util.concurrent.atomic.AtomicReference

/** A configurable camera provider: [c] its lock, [d] whether it is shut down, [a] its current camera. */
class y_2(camera: b0.a_2?) {
    @JvmField
    val c: Any = Any()

    @JvmField
    var d: Boolean = false

    @JvmField
    val a: Holder = Holder(camera)

    /** Holds the camera in [w]. */
    class Holder(camera: b0.a_2?) {
        @JvmField
        val w: AtomicReference<b0.a_2?> = AtomicReference(camera)
    }
}
