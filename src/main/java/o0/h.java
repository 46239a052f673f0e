package o0;

/** Futures that are complete from the start. */
public final class h {
    /** A future already completed with null. */
    public static final da.b_2 c = completed();

    private h() {}

    private static da.b_2 completed() {
        z4.g_2 future = new z4.g_2();
        future.set(null);
        return future;
    }
}
