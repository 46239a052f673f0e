// Stand-in for WebRTC's video frame (org.webrtc): planes held in memory, no native buffers.
package org.webrtc;

import java.nio.ByteBuffer;

/** A video frame over a buffer; release frees it. */
public class VideoFrame {
    public final Buffer buffer;
    public boolean released;

    public VideoFrame(Buffer buffer) {
        this.buffer = buffer;
    }

    public void release() {
        released = true;
    }

    public interface Buffer {
        int getWidth();

        int getHeight();
    }

    /** A frame in I420: a full-size Y plane and quarter-size U and V planes. */
    public interface I420Buffer extends Buffer {
        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();
    }
}
