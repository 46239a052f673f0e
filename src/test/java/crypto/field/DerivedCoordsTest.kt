/*
 * Checks DerivedCoords on field values stored as ten-limb LongArrays. The constructor precomputes
 * sums, differences and scaled values from a FieldElement, and setValues multiplies an input by
 * the stored z.
 */
package crypto.field

import org.junit.Assert.*
import org.junit.Test

class DerivedCoordsTest {
    private fun one() = LongArray(10).also { it[0] = 1 }

    @Test fun derivedCoords1_precomputesSumDifferenceZAndScaledT() {
        // A blank FieldElement(1) has all-zero limbs, so every derived coordinate is zero as well.
        assertArrayEquals(LongArray(10), DerivedCoords(FieldElement(1)).coordX)
        val p = FieldElement(1); p.arrays.x[0] = 1; p.arrays.y[0] = 2; p.arrays.z[0] = 5; p.limbs[0] = 1
        val d = DerivedCoords(p)
        // With x=1, y=2, z=5: coordX[0]=3 is y+x, coordY[0]=1 is y−x, and extra copies z=5.
        assertEquals(3L, d.coordX[0]); assertEquals(1L, d.coordY[0]); assertEquals(5L, d.extra[0])
        // With limbs[0]=1 and every other limb zero, coordZ equals FieldConstants.base exactly.
        assertArrayEquals(FieldConstants.base, d.coordZ)
    }

    @Test fun derivedCoords2_multipliesByStoredZ() {
        val p = FieldElement(1); p.arrays.z[0] = 1; val dest = LongArray(10)
        DerivedCoords(p).setValues(dest, LongArray(10).also { it[0] = 1L shl 26 })
        // Limb 0 holds 26 bits, so 1 shl 26 multiplied by z=1 carries fully into limb 1 and leaves
        // limb 0 at zero.
        assertEquals(0L, dest[0]); assertEquals(1L, dest[1])
        // A blank element's z is zero, so the product clears dest even though the input is one.
        DerivedCoords(FieldElement(1)).setValues(dest, one()); assertArrayEquals(LongArray(10), dest)
    }
}
