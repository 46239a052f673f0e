package a1;

import java.util.concurrent.atomic.AtomicBoolean;

/** Kind 1: on cancel of a stream update not yet done, removes its capture callback from the session. */
public final class q0_2 implements Runnable {
    public final AtomicBoolean a;
    public final j0.e2_2 b;
    public final Runnable c;
    public final int d;

    public q0_2(AtomicBoolean done, j0.e2_2 state, Runnable callback, int kind) {
        this.a = done;
        this.b = state;
        this.c = callback;
        this.d = kind;
    }

    @Override
    public void run() {
        if (!a.get()) {
            b.b.remove(c);
        }
    }
}
