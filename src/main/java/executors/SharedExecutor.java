/*
 * Wraps a cached thread pool that reuses idle threads, makes new ones on demand, and names them
 * shared-kind-n; daemon threads do not keep the JVM from exiting.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** A process-wide pool of daemon threads for background work; one per process. */
public final class SharedExecutor implements Executor {
    public static SharedExecutor instance;

    private final ExecutorService pool;

    public SharedExecutor(int kind) {
        // This counter belongs to each instance and numbers its threads from 1.
        AtomicInteger count = new AtomicInteger();
        pool = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "shared-" + kind + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
