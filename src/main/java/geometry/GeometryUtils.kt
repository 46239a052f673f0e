package geometry

import android.graphics.RectF

/** A laid-out node: its bounds in the window and its parent's, which clip it. */
class LayoutCoordinates(@JvmField val bounds: RectF, @JvmField val parent: LayoutCoordinates?)

object GeometryUtils {
    /** The part of [coordinates]' bounds that every parent leaves visible. */
    @JvmStatic
    fun visibleBounds(coordinates: LayoutCoordinates): RectF {
        val rect = RectF(coordinates.bounds)
        var parent = coordinates.parent
        while (parent != null) {
            if (!rect.intersect(parent.bounds)) return RectF(0f, 0f, 0f, 0f)
            parent = parent.parent
        }
        return rect
    }

    /** Width and height as one Long, width in the high 32 bits. */
    @JvmStatic
    fun packIntSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    /** A packed int size as a packed float size. */
    @JvmStatic
    fun toSize(intSize: Long): Long =
        app.util.PluginUtils.packFloats((intSize shr 32).toInt().toFloat(), intSize.toInt().toFloat())
}
