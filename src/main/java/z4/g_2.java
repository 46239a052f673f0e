/*
 * Implements a one-shot future. The first of set, setException or cancel records the outcome and
 * marks it done, and any later call returns false. Listeners added before completion wait as
 * listener and executor pairs and are handed to their executors when it completes; listeners added
 * afterwards run at once. Every field is read and written under the lock on the listener list, and
 * get answers only once the future is done.
 */
package z4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A future that its producer sets, fails or cancels once; listeners run when it does. */
public class g_2 implements da.b_2 {
    /**
     * Each entry is a [listener, executor] pair. This list is also the lock for every field below.
     */
    private final List<Object[]> listeners = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable failure;
    private boolean cancelled;

    @Override
    public void a(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (!done) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        // Reached only once done is true, and runs outside the lock, so a listener run by a direct
        // executor does not hold it.
        executor.execute(listener);
    }

    public boolean set(Object result) {
        return finish(result, null, false);
    }

    public boolean setException(Throwable error) {
        return finish(null, error, false);
    }

    public boolean cancel() {
        return finish(null, null, true);
    }

    public boolean isDone() {
        synchronized (listeners) {
            return done;
        }
    }

    public boolean isCancelled() {
        synchronized (listeners) {
            return cancelled;
        }
    }

    /** The value of the completed future; throws if it failed, was cancelled or is still pending. */
    public Object get() throws ExecutionException {
        synchronized (listeners) {
            if (!done) {
                throw new IllegalStateException("Future is not done");
            }
            if (cancelled) {
                throw new CancellationException("Future was cancelled");
            }
            if (failure != null) {
                throw new ExecutionException(failure);
            }
            return value;
        }
    }

    private boolean finish(Object result, Throwable error, boolean cancel) {
        List<Object[]> run;
        synchronized (listeners) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            failure = error;
            cancelled = cancel;
            // Copying and clearing inside the lock means each queued listener runs exactly once. A
            // listener added from now on takes the done branch of a.
            run = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Dispatch starts only after the lock is released. It goes through each pair's own
        // executor, in the order the listeners were added.
        for (Object[] entry : run) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
        return true;
    }
}
