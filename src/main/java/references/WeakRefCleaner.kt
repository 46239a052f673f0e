package references

/** The instance manager as the WebView client callbacks look it up. */
open class WeakRefCleaner(finalizationListener: Any?) : webview.WeakRefCleaner(finalizationListener)
