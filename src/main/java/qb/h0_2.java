package qb;

/** The outcome of a call: value {@link #b}, or error {@link #c} when {@link #d} says it failed. */
public final class h0_2 {
    public final Object b;
    public final Throwable c;
    public final boolean d;

    private h0_2(Object value, Throwable error, boolean failed) {
        this.b = value;
        this.c = error;
        this.d = failed;
    }

    public static h0_2 success(Object value) {
        return new h0_2(value, null, false);
    }

    public static h0_2 failure(Throwable error) {
        return new h0_2(null, error, true);
    }
}
