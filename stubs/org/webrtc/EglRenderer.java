// Stand-in for WebRTC's EGL renderer (org.webrtc): keeps its listeners, draws nothing.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** A renderer with frame and render listeners. */
public class EglRenderer {
    public final List<FrameListener> frameListeners = new ArrayList<>();
    public final List<RenderListener> renderListeners = new ArrayList<>();

    /** Removes a frame listener on the render thread, then releases the waiting caller. */
    public static void f(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        renderer.frameListeners.remove(listener);
        latch.countDown();
    }

    /** Removes a render listener on the render thread, then releases the waiting caller. */
    public static void b(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        renderer.renderListeners.remove(listener);
        latch.countDown();
    }

    public interface FrameListener {
        void onFrame(Object bitmap);
    }

    public interface RenderListener {
        void onRender(VideoFrame frame);
    }
}
