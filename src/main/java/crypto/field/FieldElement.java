/*
 * Holds a value as a LimbArrays triple (x, y, z) plus a fourth 10-limb array, and combines these
 * with FieldOps.multiply. The copy constructor starts from a kind-1 element and overwrites all
 * four of its arrays with products of the source's arrays. The result is therefore a transformed
 * element, not a plain copy.
 */
package crypto.field;

import app.camera.LimbArrays;

import java.util.Arrays;

public final class FieldElement {
    public final LimbArrays arrays;
    public final long[] limbs;

    // 1 creates an empty element; any other value copies FieldOps.zero
    public FieldElement(int kind) {
        if (kind == 1) {
            this.arrays = new LimbArrays(8);
            this.limbs = new long[10];
        } else {
            FieldElement zero = FieldOps.zero;
            this.arrays = new LimbArrays(zero.arrays);
            this.limbs = Arrays.copyOf(zero.limbs, 10);
        }
    }

    public FieldElement(LimbArrays arrays, long[] limbs) {
        this.arrays = arrays;
        this.limbs = limbs;
    }

    public FieldElement(FieldElement source) {
        this(1);
        multiply(this, source);
    }

    /**
     * Each output array receives one product of the input: x·limbs, y·z, z·limbs and x·y. out must
     * be a different object from in, because the first three writes would otherwise change inputs
     * that later lines read.
     */
    public static void multiply(FieldElement out, FieldElement in) {
        FieldOps.multiply(out.arrays.x, in.arrays.x, in.limbs);
        FieldOps.multiply(out.arrays.y, in.arrays.y, in.arrays.z);
        FieldOps.multiply(out.arrays.z, in.arrays.z, in.limbs);
        FieldOps.multiply(out.limbs, in.arrays.x, in.arrays.y);
    }
}
