/*
 * Fetches the emoji font from its provider on a set executor and reports the font's URI or the
 * failure to the callback.
 */
package emoji

import android.content.Context
import android.provider.FontRequest
import android.provider.FontsContract
import java.util.concurrent.Executor

/** Fetches the emoji font from its provider on the executor. */
class FontRequestLoader(private val context: Context, private val request: FontRequest) : MetadataLoader {
    @JvmField val lock = Any()
    @JvmField var executor: Executor? = null

    override fun load(callback: support.LoadCallback) {
        // The executor must be set before load; a null one throws here on the caller's thread, and
        // the callback is never told.
        val runOn = synchronized(lock) { executor!! }
        runOn.execute {
            try {
                val result = FontsContract.fetchFonts(context, null, request)
                val font = result.fonts.firstOrNull()
                // A non-OK status or an empty font list becomes an exception, so the catch reports
                // it through onFailed.
                if (result.statusCode != FontsContract.FontFamilyResult.STATUS_OK || font == null) {
                    throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
                }
                callback.onLoaded(font.uri)
            } catch (th: Throwable) {
                callback.onFailed(th)
            }
        }
    }
}
