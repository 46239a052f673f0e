package a1;

import kotlin.jvm.functions.Function1;

/** The reply to one incoming channel message: hands the reply value to the sender's callback. */
public final class i0_2 implements hb.c_2 {
    public final Function1<Object, Object> a;

    public i0_2(Function1<Object, Object> sender) {
        this.a = sender;
    }

    @Override
    public void f(Object reply) {
        a.invoke(reply);
    }
}
