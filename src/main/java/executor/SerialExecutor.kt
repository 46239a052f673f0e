package executor

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** Runs its tasks one at a time, in order, on [executor]. */
class SerialExecutor(@JvmField val executor: Executor) : Executor {
    @JvmField val running = AtomicBoolean(false)
    @JvmField val queue = ConcurrentLinkedQueue<Runnable>()

    override fun execute(command: Runnable) {
        queue.add(command)
        executor.execute(app.task.RunnableTask(this, 18))
    }
}
