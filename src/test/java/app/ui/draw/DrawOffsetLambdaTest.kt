/*
 * Checks how DrawOffsetLambda places a placeable of a given size inside a 100-wide placement
 * scope, with one case per kind. The offset comes out negated, centred, mirrored through relative
 * placement, or as given, and each case reads back the placeable's recorded position f.
 */
package app.ui.draw

import org.junit.Assert.*
import org.junit.Test
import v3.r0_2
import v3.s0_2

class DrawOffsetLambdaTest {
    /**
     * The scope is 100 wide and built with true, so relative placement mirrors x against that
     * width.
     */
    private val scope = r0_2(100, true)
    private fun at(x: Int, y: Int) = ud.d_2.d(x, y)

    @Test fun kind0_placesAtNegatedOffset() {
        // Offset (4, 6) is placed as (-4, -6).
        val p = s0_2(10, 10); DrawOffsetLambda(p, 4, 6, 0).invoke(scope); assertEquals(at(-4, -6), p.f)
    }

    @Test fun kind1_centresPlaceableInContainer() {
        // Centring 60x20 in 100x40 gives ((100-60)/2, (40-20)/2) = (20, 10).
        val p = s0_2(60, 20); DrawOffsetLambda(100, p, 40).invoke(scope); assertEquals(at(20, 10), p.f)
        // A width of 101 leaves 41/2 = 20.5, which comes out as 21, so the odd half rounds up.
        DrawOffsetLambda(101, p, 40).invoke(scope); assertEquals(at(21, 10), p.f)
    }

    @Test fun kind2_placesThroughRelativePlacement() {
        // x is mirrored as 100 - 10 (placeable width) - 3 = 87, and y stays 5.
        val p = s0_2(10, 10); DrawOffsetLambda(p, 3, 5, 2).invoke(scope); assertEquals(at(87, 5), p.f)
    }

    @Test fun else3_placesAtGivenOffset() {
        val p = s0_2(10, 10); assertEquals(Unit, DrawOffsetLambda(p, 3, 5, 3).invoke(scope))
        assertEquals(at(3, 5), p.f)
    }
}
