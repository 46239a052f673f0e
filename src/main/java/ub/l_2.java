package ub;

/** The boxed outcome of a call: a value, or a {@link k_2} holding the error. */
public final class l_2 implements java.io.Serializable {
    public final Object a;

    public l_2(Object value) {
        this.a = value;
    }
}
