/*
 * Fetches typefaces from installed font providers and caches them. createCacheId joins each
 * request's identifier and the style into one key. getFontSync checks the LRU cache under that
 * key, then tries each request in order: it checks that the provider's authority resolves to the
 * expected package, then reads the font through loadFromProvider. The first typeface found is
 * cached and returned with status 0. Otherwise the result carries the last failure recorded, or 1
 * if there was none. The lock, the reply map and the single-thread executor are kept here for the
 * code that queues fetches.
 */
package fonts

import android.content.ContentUris
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.provider.FontsContract
import android.util.LruCache
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Fetches fonts from font providers, caches them by request, and queues replies to fetches in flight. */
object FontWorker {
    /**
     * Holds at most 16 typefaces; beyond that, LruCache drops the least recently used one.
     */
    @JvmField val typefaceCache = LruCache<String, Typeface>(16)

    @JvmField val lock = Any()

    /** Replies waiting for the fetch of each cache id. */
    @JvmField val pendingReplies = HashMap<String, ArrayList<Any?>>()

    /**
     * With core size 0 and a maximum of 1, one daemon thread runs the queued fetches one at a time
     * and stops after 10 seconds idle.
     */
    @JvmField val backgroundExecutor: ThreadPoolExecutor =
        ThreadPoolExecutor(0, 1, 10_000, TimeUnit.MILLISECONDS, LinkedBlockingDeque()) { r ->
            Thread(r, "fonts").apply { isDaemon = true }
        }

    @JvmStatic
    fun createCacheId(style: Int, requests: List<Any?>): String {
        // For authority a, package p, query q and style 1, the id is "a-p-q-1"; if the requests
        // come in another order, the id differs.
        val id = StringBuilder()
        for (request in requests) {
            id.append((request as FontRequest).identifier).append('-')
        }
        return id.append(style).toString()
    }

    /**
     * Loads the first of [requests] that its provider can serve, in [style], and caches it under
     * [cacheId]. Status -1: no such provider; 1: the provider has no such font; -3: loading failed.
     */
    @JvmStatic
    fun getFontSync(cacheId: String, context: Context, requests: List<Any?>, style: Int): TypefaceResult {
        // A cache hit returns before any provider is looked up.
        typefaceCache.get(cacheId)?.let { return TypefaceResult(it, 0) }
        // Stays 1 if every provider resolves but none of them returns a font.
        var status = 1
        for (request in requests) {
            request as FontRequest
            val provider = context.packageManager.resolveContentProvider(request.providerAuthority, 0)
            // A provider with another package name counts as absent (-1), and the next request is
            // tried.
            if (provider == null || provider.packageName != request.providerPackage) {
                status = -1
                continue
            }
            val typeface = try {
                loadFromProvider(context, request, style)
            } catch (e: Exception) {
                // Any exception from the query or the file open sets -3 and moves on to the next
                // request.
                status = -3
                continue
            }
            if (typeface != null) {
                typefaceCache.put(cacheId, typeface)
                return TypefaceResult(typeface, 0)
            }
        }
        // For example, if the first provider is missing (-1) and the second returns null, the
        // status stays -1.
        return TypefaceResult(null, status)
    }

    private fun loadFromProvider(context: Context, request: FontRequest, style: Int): Typeface? {
        val base = Uri.Builder().scheme("content").authority(request.providerAuthority).build()
        val files = base.buildUpon().appendPath("file").build()
        val resolver = context.contentResolver
        val cursor = resolver.query(
            base,
            arrayOf(FontsContract.Columns._ID, FontsContract.Columns.FILE_ID, FontsContract.Columns.RESULT_CODE),
            "query = ?",
            arrayOf(request.query),
            null,
        ) ?: return null
        cursor.use {
            val fileIdColumn = it.getColumnIndex(FontsContract.Columns.FILE_ID)
            val codeColumn = it.getColumnIndex(FontsContract.Columns.RESULT_CODE)
            while (it.moveToNext()) {
                // Rows with a result code other than OK are skipped; if there is no result-code
                // column, every row is accepted.
                if (codeColumn != -1 && it.getInt(codeColumn) != FontsContract.Columns.RESULT_CODE_OK) continue
                // Without a file-id column, the row's _ID locates the font under the base URI.
                val uri = if (fileIdColumn == -1) {
                    ContentUris.withAppendedId(base, it.getLong(it.getColumnIndexOrThrow(FontsContract.Columns._ID)))
                } else {
                    ContentUris.withAppendedId(files, it.getLong(fileIdColumn))
                }
                // The first row whose file opens gives the typeface; use closes the descriptor and
                // the cursor on return.
                resolver.openFileDescriptor(uri, "r")?.use { fd ->
                    return Typeface.create(Typeface.Builder(fd.fileDescriptor).build(), style)
                }
            }
        }
        // No row, or no row that opens, gives null, and getFontSync then tries its next request.
        return null
    }
}
