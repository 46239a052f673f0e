package mb;

/** An instance made on request of the Dart side, bound to the API that made it. */
public final class b_2 {
    public final c_2 a;

    public b_2(c_2 api) {
        this.a = api;
    }
}
