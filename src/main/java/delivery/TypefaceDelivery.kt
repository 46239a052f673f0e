package delivery

import android.graphics.Typeface
import fonts.FontRequestCallback

/** Hands a retrieved typeface to its callback. */
class TypefaceDelivery(
    @JvmField val callback: FontRequestCallback,
    @JvmField val kind: Int,
    @JvmField val typeface: Typeface?,
) : Runnable {
    override fun run() {
        callback.onTypefaceRetrieved(typeface)
    }
}
