package j0;

/** Information about one camera: its id. */
public final class c0_2 {
    public final String a;

    public c0_2(String cameraId) {
        this.a = cameraId;
    }
}
