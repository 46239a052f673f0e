package webviewcompat

import webcompat.WebViewFeature

/** The WebView start-up features, supported when the provider lists them. */
object WebViewFeatureFlag {
    @JvmField val primaryStartUp = WebViewFeature("WEBVIEW_STARTUP")
    @JvmField val fallbackStartUp = WebViewFeature("WEBVIEW_STARTUP_COMPAT")
}
