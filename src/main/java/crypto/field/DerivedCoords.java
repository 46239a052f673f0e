package crypto.field;

import app.camera.LimbArrays;

public final class DerivedCoords extends ProjectiveCoords {
    public final long[] extra;

    /**
     * Precomputes y+x, y−x, a copy of z, and limbs multiplied by FieldConstants.base, each 10
     * limbs wide.
     */
    public DerivedCoords(FieldElement point) {
        super(new long[10], new long[10], new long[10]);
        this.extra = new long[10];
        LimbArrays lm = point.arrays;
        FieldOps.add(this.coordX, (long[]) lm.y, (long[]) lm.x);
        FieldOps.subtract(this.coordY, (long[]) lm.y, (long[]) lm.x);
        System.arraycopy((long[]) lm.z, 0, this.extra, 0, 10);
        FieldOps.multiply(this.coordZ, point.limbs, FieldConstants.base);
    }

    /**
     * Multiplies src by the stored z copy instead of copying src.
     */
    @Override
    public final void setValues(long[] dest, long[] src) {
        FieldOps.multiply(dest, src, this.extra);
    }
}
