package fonts

import android.graphics.Typeface

/** Receives the outcome of a font request: the typeface, or the reason it failed. */
open class FontRequestCallback {
    open fun onTypefaceRetrieved(typeface: Typeface?) {}

    open fun onTypefaceRequestFailed(reason: Int) {}
}
