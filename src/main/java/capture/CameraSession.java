/*
 * Keeps camera and zoom state in volatile fields, so a write on one thread is seen by readers on
 * other threads.
 */
package capture;

/** An open camera: its current camera state and zoom state. */
public class CameraSession {
    private volatile Object cameraState;
    private volatile Object zoomState;

    public CameraSession(Object cameraState, Object zoomState) {
        this.cameraState = cameraState;
        this.zoomState = zoomState;
    }

    public Object getCameraState() {
        return cameraState;
    }

    public Object getZoomState() {
        return zoomState;
    }

    /**
     * The two writes are separate, so a reader gets each value on its own, not as a matched pair.
     */
    public void update(Object cameraState, Object zoomState) {
        this.cameraState = cameraState;
        this.zoomState = zoomState;
    }
}
