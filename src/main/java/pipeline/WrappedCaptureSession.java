/*
 * Lets callers hold a CameraCaptureSession whose real session is assigned afterwards through the
 * public session field; each method then forwards to it unchanged. Every forwarding call except
 * close goes through wrapped(), which throws IllegalStateException while no session is set, while
 * close does nothing in that case. Exceptions thrown by the wrapped session, such as
 * CameraAccessException, pass straight through to the caller.
 */
package pipeline;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;
import java.util.List;

/** A capture session that hands every call to the session it wraps, once one is set. */
public final class WrappedCaptureSession extends CameraCaptureSession {
    /**
     * Null until assigned and may be replaced later; each call reads whatever value the field
     * holds at that moment.
     */
    public CameraCaptureSession session;

    /**
     * The one null check shared by the forwarding calls, so a call before assignment fails with a
     * clear IllegalStateException rather than a NullPointerException.
     */
    private CameraCaptureSession wrapped() {
        if (session == null) {
            throw new IllegalStateException("No capture session is wrapped yet");
        }
        return session;
    }

    @Override
    public CameraDevice getDevice() {
        return wrapped().getDevice();
    }

    @Override
    public void prepare(Surface surface) throws CameraAccessException {
        wrapped().prepare(surface);
    }

    @Override
    public void prepare(int maxCount, Surface surface) throws CameraAccessException {
        wrapped().prepare(maxCount, surface);
    }

    @Override
    public void tearDown(Surface surface) throws CameraAccessException {
        wrapped().tearDown(surface);
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> configs) throws CameraAccessException {
        wrapped().finalizeOutputConfigurations(configs);
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) throws CameraAccessException {
        // Returns the wrapped session's capture sequence id unchanged.
        return wrapped().capture(request, listener, handler);
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) throws CameraAccessException {
        return wrapped().captureBurst(requests, listener, handler);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) throws CameraAccessException {
        return wrapped().setRepeatingRequest(request, listener, handler);
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) throws CameraAccessException {
        return wrapped().setRepeatingBurst(requests, listener, handler);
    }

    @Override
    public void stopRepeating() throws CameraAccessException {
        wrapped().stopRepeating();
    }

    @Override
    public void abortCaptures() throws CameraAccessException {
        wrapped().abortCaptures();
    }

    @Override
    public boolean isReprocessable() {
        return wrapped().isReprocessable();
    }

    @Override
    public Surface getInputSurface() {
        return wrapped().getInputSurface();
    }

    @Override
    public void close() {
        // Closing before a session is set is a no-op rather than an error, unlike every other call
        // here.
        if (session != null) {
            session.close();
        }
    }
}
