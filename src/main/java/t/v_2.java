package t;

/** Builds futures from resolvers. */
public final class v_2 {
    private v_2() {}

    /** A future that the resolver's completer completes; a resolver that throws fails it. */
    public static da.b_2 s(z4.i_2 resolver) {
        z4.h completer = new z4.h();
        try {
            completer.tag = resolver.z(completer);
        } catch (Exception e) {
            completer.c(e);
        }
        return completer.future;
    }
}
