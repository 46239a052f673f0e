/*
 * Checks that ProjectiveCoords.setValues copies all ten limbs into dest, and that a dest shorter
 * than ten limbs throws ArrayIndexOutOfBoundsException instead of being partly filled.
 */
package crypto.field

import org.junit.Assert.*
import org.junit.Test

class ProjectiveCoordsTest {
    @Test fun projectiveCoords1_copiesTenLimbs() {
        val src = LongArray(10) { it + 1L }; val dest = LongArray(10)
        ProjectiveCoords(src, src, src).setValues(dest, src); assertArrayEquals(src, dest)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { ProjectiveCoords(src, src, src).setValues(LongArray(5), src) }
    }
}
