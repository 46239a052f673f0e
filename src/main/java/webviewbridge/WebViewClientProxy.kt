package webviewbridge

import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** A WebViewClient that forwards the WebView's callbacks to the other side through [api]. */
open class WebViewClientProxy(@JvmField val api: app.task.WebViewClientApi) : WebViewClient() {
    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        app.camera.TaskRunner(this, view, request, 22).run()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        app.camera.TaskRunner(this, view, request, 23).run()
        return false
    }
}
