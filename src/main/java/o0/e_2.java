package o0;

/** A task posted to a handler. */
public final class e_2 implements Runnable {
    public final Runnable a;

    public e_2(Runnable block) {
        this.a = block;
    }

    @Override
    public void run() {
        a.run();
    }
}
