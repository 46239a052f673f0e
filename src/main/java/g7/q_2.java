package g7;

/** The outcome of a paywall web view start-up: whether it loaded and its error text otherwise. */
public final class q_2 {
    public final boolean a;
    public final String b;

    public q_2(boolean loaded, String error) {
        this.a = loaded;
        this.b = error;
    }
}
