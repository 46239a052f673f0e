package capture;

import java.io.Closeable;
import java.io.IOException;

/** A stream of frames over a source that closing the stream closes. */
public final class FrameStream implements AutoCloseable {
    private final Object[] frames;
    private final Closeable source;

    public FrameStream(Closeable source, Object... frames) {
        this.source = source;
        this.frames = frames.clone();
    }

    public Object[] getFrames() {
        return frames.clone();
    }

    @Override
    public void close() throws IOException {
        if (source != null) {
            source.close();
        }
    }
}
