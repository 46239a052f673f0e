package emoji

import android.content.Context

/** The work of loading the emoji font for a context. */
class FontLoaderTask(@JvmField val context: Context)
