package z4;

/** Completes the future it was made for: set a value, cancel it or fail it. */
public final class h {
    public Object tag;
    public final g_2 future = new g_2();
    /** Completed when the future is cancelled, so cancellation listeners can run. */
    public final g_2 c = new g_2();

    public boolean a(Object value) {
        return future.set(value);
    }

    public boolean b() {
        boolean cancelled = future.cancel();
        if (cancelled) {
            c.set(null);
        }
        return cancelled;
    }

    public boolean c(Throwable error) {
        return future.setException(error);
    }
}
