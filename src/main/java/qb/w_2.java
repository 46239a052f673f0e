package qb;

/** A key event sent to the framework: {@link #b} is told whether it was handled. */
public final class w_2 {
    public final Object a;
    public final Object b;

    public w_2(Object event, Object responder) {
        this.a = event;
        this.b = responder;
    }
}
