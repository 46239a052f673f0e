/*
 * Adds four more WebView client callbacks to the proxy. Each override packs the view and its two
 * arguments into a CallbackRunnable with its own kind number, from 4 to 7, and calls run at once.
 */
package app.task

import android.net.http.SslError
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.valsaza.webrtc.utils.CallbackRunnable

/** The WebView client proxy that also forwards form resubmissions and load errors. */
open class WebViewClientHost(api: WebViewClientApi) : webviewbridge.WebViewClientProxy(api) {
    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        // run is called directly, not posted, so the runnable executes on the thread that
        // delivered the callback.
        CallbackRunnable(this, view, dontResend, resend, 4).run()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Kind 5 carries the SslErrorHandler along with the error.
        CallbackRunnable(this, view, handler, error, 5).run()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Kind 6 is the resource-load error; kind 7 below takes the HTTP error response instead.
        CallbackRunnable(this, view, request, error, 6).run()
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        CallbackRunnable(this, view, request, errorResponse, 7).run()
    }
}
