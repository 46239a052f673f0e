package p;

/** An entry of a pool, held while it is in use. */
public final class f_2 {
    public final Object a;

    public f_2(Object value) {
        this.a = value;
    }
}
