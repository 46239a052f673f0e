package i0;

/** A failed capture request: its id and the error. */
public final class e_2 {
    public final int a;
    public final d0.c1_2 b;

    public e_2(int requestId, d0.c1_2 error) {
        this.a = requestId;
        this.b = error;
    }
}
