package graphics

import android.graphics.Color

/** Packed colour longs (android.graphics.Color's @ColorLong form). */
object ColorUtils {
    @JvmStatic
    fun alpha(color: Long): Float = Color.alpha(color)

    /** [color] with its alpha replaced by [alpha]. */
    @JvmStatic
    fun copyWithAlpha(alpha: Float, color: Long): Long =
        Color.pack(Color.red(color), Color.green(color), Color.blue(color), alpha, Color.colorSpace(color))
}
