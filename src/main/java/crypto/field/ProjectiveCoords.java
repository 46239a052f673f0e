/*
 * Keeps three 10-limb coordinate arrays by reference. setValues copies src's first 10 limbs into
 * dest, and subclasses may override it.
 */
package crypto.field;

public class ProjectiveCoords {
    public final long[] coordX;
    public final long[] coordY;
    public final long[] coordZ;

    public ProjectiveCoords(long[] x, long[] y, long[] z) {
        this.coordX = x;
        this.coordY = y;
        this.coordZ = z;
    }

    public void setValues(long[] dest, long[] src) {
        System.arraycopy(src, 0, dest, 0, 10);
    }
}
