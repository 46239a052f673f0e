package j0;

import java.util.ArrayList;
import java.util.List;

/** A video stream's state: its session config builder in {@link #b}. */
public final class e2_2 {
    public final Session b = new Session();

    /** The repeating session: its tag bundle and the callbacks run when a capture completes. */
    public static final class Session {
        public final Object f = new s1_2();
        private final List<Runnable> callbacks = new ArrayList<>();

        public void c(Runnable callback) {
            synchronized (callbacks) {
                callbacks.add(callback);
            }
        }

        public void remove(Runnable callback) {
            synchronized (callbacks) {
                callbacks.remove(callback);
            }
        }

        public List<Runnable> callbacks() {
            synchronized (callbacks) {
                return new ArrayList<>(callbacks);
            }
        }

        /** Runs every callback once, as when a capture with this session's tags completes. */
        public void onCaptureCompleted() {
            for (Runnable callback : callbacks()) {
                callback.run();
            }
        }
    }
}
