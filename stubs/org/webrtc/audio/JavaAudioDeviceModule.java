// Stand-in for WebRTC's Java audio device module (org.webrtc.audio): a recording device without hardware.
package org.webrtc.audio;

/** The audio device: prewarming opens the recording path with the given processing. */
public class JavaAudioDeviceModule {
    public boolean recordingAvailable = true;
    public AudioProcessingOptions prewarmedWith;
    public boolean recording;

    /** Opens the recording path ahead of use; throws when no recording device is there. */
    public void prewarmRecording(AudioProcessingOptions options) {
        if (!recordingAvailable) {
            throw new IllegalStateException("No audio recording device");
        }
        prewarmedWith = options;
    }

    /** Stops recording; throws when no recording device is there. */
    public void requestStopRecording() {
        if (!recordingAvailable) {
            throw new IllegalStateException("No audio recording device");
        }
        recording = false;
    }
}
