package j0;

/** Waits for the framework's answer to a key event: whether it was handled. */
public class r0_2 {
    private Boolean handled;

    public synchronized void d(boolean handled) {
        this.handled = handled;
    }

    /** The answer, or null while none has come. */
    public synchronized Boolean answer() {
        return handled;
    }
}
