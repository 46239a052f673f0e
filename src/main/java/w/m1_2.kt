/*
 * Maps an ImageFormat constant to its constant's name as text.
 */
package w

import android.graphics.ImageFormat

/** Image format names. */
object m1_2 {
    /**
     * Any other format reads as UNKNOWN with its number.
     */
    @JvmStatic
    fun b(format: Int): String = when (format) {
        ImageFormat.JPEG -> "JPEG"
        ImageFormat.YUV_420_888 -> "YUV_420_888"
        ImageFormat.PRIVATE -> "PRIVATE"
        ImageFormat.RAW_SENSOR -> "RAW_SENSOR"
        ImageFormat.JPEG_R -> "JPEG_R"
        ImageFormat.YCBCR_P010 -> "YCBCR_P010"
        else -> "UNKNOWN($format)"
    }
}
