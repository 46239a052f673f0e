/*
 * Warms up WebView on a background executor by asking for the default user agent, which forces the
 * provider to load. Both entry points report success or failure through their callback from the
 * executor thread.
 */
package webviewcompat

import android.webkit.WebSettings
import com.revenuecat.purchases.ui.revenuecatui.components.webview.`PaywallWebViewStartUp$requestStartUp$1`
import shared.CallbackWrapper
import webviewstartup.WebViewStartUpConfig

/** Starts WebView ahead of use: loads its settings on the background executor, then reports. */
class WebViewStartUpApi {
    /**
     * The callback gets a result built from true and no message on success, or from false and the
     * exception message on failure. Both config and callback must be non-null.
     */
    fun startUp(config: WebViewStartUpConfig?, callback: `PaywallWebViewStartUp$requestStartUp$1`?) {
        config!!.backgroundExecutor.execute {
            val result = try {
                WebSettings.getDefaultUserAgent(config.context)
                g7.q_2(true, null)
            } catch (e: RuntimeException) {
                g7.q_2(false, e.message)
            }
            callback!!.onResult(result)
        }
    }

    /**
     * Calls exactly one of onFailure and onSuccess.
     */
    fun startUpCompat(config: WebViewStartUpConfig?, callback: CallbackWrapper) {
        config!!.backgroundExecutor.execute {
            try {
                WebSettings.getDefaultUserAgent(config.context)
            } catch (e: RuntimeException) {
                callback.onFailure(e.message)
                // Returning here skips onSuccess after a failure.
                return@execute
            }
            callback.onSuccess()
        }
    }

    companion object {
        /**
         * A shared instance.
         */
        @JvmField val instance = WebViewStartUpApi()
    }
}
