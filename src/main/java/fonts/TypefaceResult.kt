package fonts

import android.graphics.Typeface

/** A fetched typeface, or null with the failure [status]; status 0 means success. */
class TypefaceResult(@JvmField val typeface: Typeface?, @JvmField val status: Int)
