package d4

import kotlin.coroutines.Continuation

/** A scroll-capture owner: [e] scrolls the content, [c] holds whether a capture is in progress. */
class d_2(@JvmField val e: Scroller, @JvmField val c: Flag) {
    /** Scrolls by a delta; [b] is the offset scrolled so far. */
    open class Scroller {
        @JvmField
        var b: Float = 0f

        /** Scrolls by [delta] and gives the amount consumed. */
        open fun b(delta: Float, cont: Continuation<Any?>?): Any? {
            b += delta
            return delta
        }
    }

    /** A Boolean state in [a]. */
    class Flag(@JvmField val a: State = State())

    class State {
        @Volatile
        var value: Boolean = false
    }

    companion object {
        /**
         * Captures [area] of the content: scrolls so its top is at the top of the viewport (a scroll cut short shifts it), marking
         * the capture as in progress meanwhile, and gives the area captured.
         */
        @JvmStatic
        fun a(capture: d_2, session: android.view.ScrollCaptureSession, area: u4.i_2, cont: Continuation<Any?>?): Any? =
            ac.callSuspend(cont) {
                capture.c.a.value = true
                try {
                    val delta = area.b - capture.e.b
                    val missed = (delta - ac.callRaw { capture.e.b(delta, it) } as Float).toInt()
                    u4.i_2(area.a, area.b - missed, area.c, area.d - missed)
                } finally {
                    capture.c.a.value = false
                }
            }
    }
}
