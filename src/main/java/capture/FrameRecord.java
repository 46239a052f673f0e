/*
 * Collects frames in insertion order; getFrames returns a copy, so callers cannot change the
 * record through it.
 */
package capture;

import java.util.ArrayList;
import java.util.List;

/** The frames recorded so far. */
public final class FrameRecord {
    private final List<Object> frames = new ArrayList<>();

    public void add(Object frame) {
        frames.add(frame);
    }

    public List<Object> getFrames() {
        return new ArrayList<>(frames);
    }
}
