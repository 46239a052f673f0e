package d0;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** A CameraX instance: its retry scheduler, its lazily made rotation provider, its cameras and executor. */
public final class y_2 {
    public final Scheduler n;
    public final LazyValue o;
    public final j0.n0_2 a_5;
    public final Executor d;

    public y_2(Handler scheduler, Supplier<Object> rotationProvider, j0.n0_2 repository, Executor executor) {
        this.n = new Scheduler(scheduler);
        this.o = new LazyValue(rotationProvider);
        this.a_5 = repository;
        this.d = executor;
    }

    /** Posts initialization retries; {@link #f} drops the pending ones. */
    public static final class Scheduler {
        public static final Object RETRY_TOKEN = new Object();
        public final Handler a;

        Scheduler(Handler handler) {
            this.a = handler;
        }

        public void f() {
            a.removeCallbacksAndMessages(RETRY_TOKEN);
        }
    }

    /** A value made on first use; {@link #a} tells whether it was made. */
    public static final class LazyValue {
        private final Supplier<Object> supplier;
        private Object value;
        private boolean made;

        LazyValue(Supplier<Object> supplier) {
            this.supplier = supplier;
        }

        public synchronized boolean a() {
            return made;
        }

        public synchronized Object getValue() {
            if (!made) {
                value = supplier.get();
                made = true;
            }
            return value;
        }
    }
}
