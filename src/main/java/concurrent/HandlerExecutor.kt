/*
 * Posts each task to the thread of the handler's looper.
 */
package concurrent

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/** Runs tasks on the thread of [handler]. */
class HandlerExecutor(@JvmField val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        // A false return from post, as when the looper is quitting, becomes a
        // RejectedExecutionException.
        if (!handler.post(command)) {
            throw RejectedExecutionException("$handler is shutting down")
        }
    }
}
