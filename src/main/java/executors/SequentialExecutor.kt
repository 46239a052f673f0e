package executors

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs tasks one at a time, in the order given, on a delegate executor. */
class SequentialExecutor(private val delegate: Executor) : Executor {
    private val queue = ArrayDeque<Runnable>()
    private var running = false

    override fun execute(task: Runnable) {
        synchronized(queue) {
            queue.add(task)
            if (running) return
            running = true
        }
        delegate.execute(::drain)
    }

    private fun drain() {
        while (true) {
            val next = synchronized(queue) {
                queue.poll() ?: run { running = false; null }
            } ?: return
            next.run()
        }
    }
}
