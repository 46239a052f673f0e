/*
 * Forwards tagged debug and warning messages to android.util.Log; the warn overload without a tag
 * logs under "Logger".
 */
package logging

import android.util.Log

/** Tagged logging onto android.util.Log. */
object Logger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, message: String, throwable: Throwable? = null) {
        // With a null throwable only the message is logged.
        Log.w(tag, message, throwable)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w("Logger", message)
    }

    @JvmStatic
    fun warnWithCause(tag: String, message: String, throwable: Throwable) {
        Log.w(tag, message, throwable)
    }
}
