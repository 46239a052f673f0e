package d0;

/** A camera state value: its type and the error code it carries, if any. */
public final class k_2 {
    public final int a;
    public final int b;

    public k_2(int type, int error) {
        this.a = type;
        this.b = error;
    }
}
