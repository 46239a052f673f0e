package util

import android.util.Log

object Utils {
    /** Packs a text range: start in the high 32 bits, end in the low 32 bits. */
    @JvmStatic
    fun textRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun isDebugLoggable(tag: String): Boolean = Log.isLoggable(tag, Log.DEBUG)

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        if (isDebugLoggable(tag)) {
            Log.d(tag, message)
        }
    }
}
