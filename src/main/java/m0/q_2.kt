package m0

import android.util.Log

/** Log gates of the camera code. */
object q_2 {
    /** Whether debug messages for [tag] are logged. */
    @JvmStatic
    fun z(tag: String): Boolean = Log.isLoggable(tag, Log.DEBUG)

    /** Whether info messages of the camera pipeline ("CXCP") are logged. */
    @JvmStatic
    fun B(): Boolean = Log.isLoggable("CXCP", Log.INFO)

    /** Logs [message] under [tag] at debug level when that level is enabled. */
    @JvmStatic
    fun o(tag: String, message: String) {
        if (z(tag)) Log.d(tag, message)
    }
}
