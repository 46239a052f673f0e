package app.camera;

/** The x, y and z coordinates of a field point, each 10 limbs. */
public final class LimbArrays {
    public final long[] x;
    public final long[] y;
    public final long[] z;

    public LimbArrays(int kind) {
        this.x = new long[10];
        this.y = new long[10];
        this.z = new long[10];
    }

    public LimbArrays(LimbArrays source) {
        this.x = source.x.clone();
        this.y = source.y.clone();
        this.z = source.z.clone();
    }
}
