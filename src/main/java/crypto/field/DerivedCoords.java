/*
 * Derives three 10-limb coordinates from a FieldElement. coordX and coordY come from FieldOps.add
 * and FieldOps.subtract of its y and x arrays, and coordZ from its limbs times
 * FieldConstants.base. A copy of its z array is kept so that setValues multiplies by it instead of
 * copying.
 */
package crypto.field;

import app.camera.LimbArrays;

public final class DerivedCoords extends ProjectiveCoords {
    public final long[] extra;

    public DerivedCoords(FieldElement point) {
        super(new long[10], new long[10], new long[10]);
        this.extra = new long[10];
        LimbArrays coords = point.arrays;
        FieldOps.add(this.coordX, coords.y, coords.x);
        FieldOps.subtract(this.coordY, coords.y, coords.x);
        // The z array is copied rather than referenced, so later changes to the source point do
        // not alter the factor used by setValues.
        System.arraycopy(coords.z, 0, this.extra, 0, 10);
        FieldOps.multiply(this.coordZ, point.limbs, FieldConstants.base);
    }

    @Override
    public final void setValues(long[] dest, long[] src) {
        FieldOps.multiply(dest, src, this.extra);
    }
}
