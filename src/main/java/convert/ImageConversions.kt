package convert

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object ImageConversions {
    /** The image as a bitmap: a bitmap drawable's own, else the drawable drawn at its size. */
    @JvmStatic
    fun toImageBitmap(image: Any?): Bitmap = when (image) {
        is Bitmap -> image
        is BitmapDrawable -> image.bitmap
        is Drawable -> {
            val bitmap = Bitmap.createBitmap(Math.max(1, image.intrinsicWidth), Math.max(1, image.intrinsicHeight), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            image.setBounds(0, 0, canvas.width, canvas.height)
            image.draw(canvas)
            bitmap
        }
        else -> throw IllegalArgumentException("Not an image: $image")
    }
}
