package ub;

/** The failed outcome of a call: holds the error. */
public final class k_2 implements java.io.Serializable {
    public final Throwable a;

    public k_2(Throwable exception) {
        this.a = exception;
    }
}
