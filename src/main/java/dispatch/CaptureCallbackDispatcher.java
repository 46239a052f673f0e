package dispatch;

import android.hardware.camera2.CameraCaptureSession;

/** Forwards capture callbacks to the wrapped callback. */
public final class CaptureCallbackDispatcher {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackDispatcher(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
