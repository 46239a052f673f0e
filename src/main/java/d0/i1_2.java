package d0;

/** A captured image; closing it frees its buffer. */
public class i1_2 implements AutoCloseable {
    public final long a;
    private boolean closed;

    public i1_2(long timestamp) {
        this.a = timestamp;
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
