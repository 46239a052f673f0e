package fonts

import android.content.Context
import java.util.concurrent.Callable

/** Fetches one font (kind 0, [request] is a FontRequest) or a list with fallbacks (kind 1). */
class FontFetchTask(
    @JvmField val cacheId: String,
    @JvmField val context: Context,
    @JvmField val request: Any?,
    @JvmField val style: Int,
    @JvmField val kind: Int,
) : Callable<TypefaceResult> {
    override fun call(): TypefaceResult {
        val requests = if (kind == 0) listOf(request) else request as List<*>
        return FontWorker.getFontSync(cacheId, context, requests, style)
    }
}
