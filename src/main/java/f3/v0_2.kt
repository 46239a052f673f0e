/*
 * Copies a u4.i_2's a, b, c and d into a Rect's left, top, right and bottom.
 */
package f3

/** Geometry conversions. */
object v0_2 {
    @JvmStatic
    fun B(rect: u4.i_2): android.graphics.Rect = android.graphics.Rect(rect.a, rect.b, rect.c, rect.d)
}
