package da;

import java.util.concurrent.Executor;

/** A future whose listeners run on their executor once it completes. */
public interface b_2 {
    void a(Runnable listener, Executor executor);
}
