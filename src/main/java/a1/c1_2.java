package a1;

import java.util.concurrent.atomic.AtomicBoolean;

/** Completes the stream-update future on the first capture tagged with its completer, unless cancelled. */
public final class c1_2 implements Runnable {
    public final AtomicBoolean a;
    public final z4.h b;
    public final j0.e2_2 c;

    public c1_2(AtomicBoolean done, z4.h completer, j0.e2_2 state) {
        this.a = done;
        this.b = completer;
        this.c = state;
    }

    @Override
    public void run() {
        Object tag = ((j0.s1_2) c.b.f).a.get("androidx.camera.video.VideoCapture.streamUpdate");
        if (tag instanceof Integer && (Integer) tag == b.hashCode() && a.compareAndSet(false, true)) {
            b.a(null);
            c.b.remove(this);
        }
    }
}
