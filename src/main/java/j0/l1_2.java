package j0;

import java.util.ArrayDeque;

/** An image reader: queued images, of which the latest is taken and the older ones dropped. */
public class l1_2 {
    private final ArrayDeque<d0.i1_2> images = new ArrayDeque<>();

    public void offer(d0.i1_2 image) {
        synchronized (images) {
            images.addLast(image);
        }
    }

    /** The newest image, or null when none is queued; older queued images are closed. */
    public d0.i1_2 acquireLatestImage() {
        synchronized (images) {
            d0.i1_2 latest = images.pollLast();
            while (!images.isEmpty()) {
                images.pollFirst().close();
            }
            return latest;
        }
    }
}
