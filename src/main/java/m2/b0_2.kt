package m2

import android.view.Choreographer

/** A frame callback that hands the frame time to [a]. */
class b0_2(@JvmField val a: (Long) -> Any?) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        a(frameTimeNanos)
    }
}
