/*
 * An executor that posts each task to its Handler, so tasks run on that handler's looper thread.
 */
package executors;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Runs tasks on the thread of its handler. */
public final class MainHandlerExecutor implements Executor {
    public final Handler handler;

    public MainHandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // Handler.post returns false when the looper is quitting, so the task is rejected with an
        // exception rather than lost without notice.
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
