package a1;

/** The reply to one incoming channel message: hands the reply value to the sender's callback. */
public final class i0_2 implements hb.c_2 {
    public final ic.c_2 a;

    public i0_2(ic.c_2 sender) {
        this.a = sender;
    }

    @Override
    public void f(Object reply) {
        a.invoke(reply);
    }
}
