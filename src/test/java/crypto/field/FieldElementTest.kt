/*
 * Checks how FieldElement is constructed. An integer argument gives either a blank element or a
 * copy of the shared zero value, and a FieldElement argument gives the product-form conversion.
 * The test also checks the static multiply.
 */
package crypto.field

import org.junit.Assert.*
import org.junit.Test

class FieldElementTest {
    private fun one() = LongArray(10).also { it[0] = 1 }

    @Test fun fieldElement1_blankOrCopyOfSharedZero() {
        assertArrayEquals(LongArray(10), FieldElement(1).arrays.y)
        // FieldElement(0) copies FieldOps.zero, whose y and z limbs are one.
        val copy = FieldElement(0); assertArrayEquals(one(), copy.arrays.y); assertArrayEquals(one(), copy.arrays.z)
        // Writing to the copy leaves the shared value unchanged, so the arrays are copied rather
        // than shared.
        copy.arrays.y[0] = 9; assertEquals(1L, FieldOps.zero.arrays.y[0])
    }

    @Test fun fieldElement2_convertsToProductForm() {
        val p = FieldElement(1); p.arrays.x[0] = 2; p.arrays.y[0] = 3; p.arrays.z[0] = 1; p.limbs[0] = 5
        val out = FieldElement(p)
        // With x=2, y=3, z=1 and limbs=5, the result is x·limbs=10, y·z=3, z·limbs=5 and x·y=6.
        assertEquals(listOf(10L, 3L, 5L, 6L), listOf(out.arrays.x[0], out.arrays.y[0], out.arrays.z[0], out.limbs[0]))
        // Multiplying p by itself leaves 30 in limb 0 of p.
        FieldElement.multiply(p, p); assertEquals(30L, p.limbs[0])
    }
}
