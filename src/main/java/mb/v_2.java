package mb;

/** The removal of the Dart strong reference for identifier {@link #b}. */
public final class v_2 {
    public final long b;

    public v_2(long identifier) {
        this.b = identifier;
    }
}
