/*
 * Turns a rectangle's width and height into an Android Size.
 */
package util

import android.graphics.Rect
import android.util.Size

object Geometry {
    @JvmStatic
    fun sizeOf(rect: Rect): Size = Size(rect.width(), rect.height())
}
