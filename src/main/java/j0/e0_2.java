package j0;

/** A camera that the repository opens and releases. */
public class e0_2 {
    private final z4.g_2 released = new z4.g_2();

    /** Releases the camera; the returned future completes once it is released. */
    public da.b_2 release() {
        released.set(null);
        return released;
    }

    public boolean isReleased() {
        return released.isDone();
    }
}
