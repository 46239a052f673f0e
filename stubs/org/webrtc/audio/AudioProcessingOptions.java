// Stand-in for WebRTC's audio processing options (org.webrtc.audio).
package org.webrtc.audio;

/** Which processing the recording path applies. */
public class AudioProcessingOptions {
    public boolean echoCancellation = true;
    public boolean noiseSuppression = true;
}
