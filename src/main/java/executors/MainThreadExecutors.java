package executors;

/** Holds the process's main-thread executor once it is created. */
public final class MainThreadExecutors {
    public static MainHandlerExecutor mainExecutor;

    private MainThreadExecutors() {}
}
