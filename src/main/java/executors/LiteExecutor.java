package executors;

import java.util.concurrent.Executor;

/** A light executor that runs each task at once on the calling thread; one per process. */
public final class LiteExecutor implements Executor {
    public static LiteExecutor instance;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
