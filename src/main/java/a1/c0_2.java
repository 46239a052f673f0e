package a1;

/** A deferred step: kind 17 finishes a CameraX shutdown, kind 26 hands a start-up result to its owner. */
public final class c0_2 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public c0_2(Object target, int kind, Object argument) {
        this.a = target;
        this.b = kind;
        this.c = argument;
    }

    @Override
    public void run() {
        if (b == 17) {
            ((z4.h) c).a(null);
        } else {
            ((dispatch.TypedCallback) a).postResult((g7.q_2) c);
        }
    }
}
