// Stand-in for WebRTC's video file renderer (org.webrtc): writes I420 frames to a stream, no file.
package org.webrtc;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/** Writes each frame's Y, U and V planes, one frame after another. */
public class VideoFileRenderer {
    public final ByteArrayOutputStream output = new ByteArrayOutputStream();

    /** Writes the buffer's planes on the file thread, then releases the frame. */
    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        for (ByteBuffer plane : new ByteBuffer[] {buffer.getDataY(), buffer.getDataU(), buffer.getDataV()}) {
            ByteBuffer copy = plane.duplicate();
            byte[] bytes = new byte[copy.remaining()];
            copy.get(bytes);
            renderer.output.write(bytes, 0, bytes.length);
        }
        frame.release();
    }
}
