package app.bridge

import java.util.ArrayDeque

/** Runs queued capture requests one at a time and reports their errors through [callbacks]. */
class CaptureRunner(callbacks: CaptureCallbacks) {
    class Queue {
        private val pending = ArrayDeque<Runnable>()

        fun add(request: Runnable) {
            pending.add(request)
        }

        fun size(): Int = pending.size

        /** Starts the next queued request, if any. */
        fun processNext() {
            pending.poll()?.run()
        }
    }

    class Callbacks(@JvmField var owner: Any?)

    @JvmField
    val manager = Queue()

    @JvmField
    val callbacks = Callbacks(callbacks)
}
