/*
 * Attaches the WebView plugin and backs its channels with the platform classes. One registrar is
 * created per engine, set up, and then shared by the SslCertificate and CookieManager
 * implementations whose channels are registered on the same messenger.
 */
package webviewapi

import android.net.http.SslCertificate
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebView
import registry.ApiRegistrar

/** The WebView plugin: sets up the SSL certificate and cookie manager channels. */
class WebViewPlugin : host.EngineHost.Plugin {
    /** The registrar of the plugin's APIs, once attached. */
    @JvmField var registrar: ApiRegistrar? = null

    override fun onAttachedToEngine(engine: host.EngineHost) {
        // The registrar must exist and be set up before the channels that use it are registered.
        val registrar = ApiRegistrar(engine.messenger, 4)
        this.registrar = registrar
        registrar.setUp()
        app.util.PluginUtils.setUpSslCertificateApi(engine.messenger, SslCertificateApiImpl(registrar))
        app.interop.registerCookieManagerChannels(engine.messenger, CookieManagerApiImpl(registrar))
    }
}

/**
 * Reads fields from android.net.http.SslCertificate. A receiver of any other type throws
 * ClassCastException.
 */
class SslCertificateApiImpl(registrar: ApiRegistrar?) : SslCertificateApi(registrar) {
    override fun getIssuedBy(pigeon_instance: Any): Any? = (pigeon_instance as SslCertificate).issuedBy

    override fun getIssuedTo(pigeon_instance: Any): Any? = (pigeon_instance as SslCertificate).issuedTo

    /**
     * Converts the date to milliseconds since the epoch with Date.time. A missing date gives null.
     */
    override fun getValidNotAfterMsSinceEpoch(pigeon_instance: Any): Long? = (pigeon_instance as SslCertificate).validNotAfterDate?.time

    override fun getValidNotBeforeMsSinceEpoch(pigeon_instance: Any): Long? = (pigeon_instance as SslCertificate).validNotBeforeDate?.time

    /**
     * SslCertificate.getX509Certificate exists only from API level 29, so older devices get null.
     */
    override fun getX509Certificate(pigeon_instance: Any): Any? =
        if (Build.VERSION.SDK_INT >= 29) (pigeon_instance as SslCertificate).x509Certificate else null
}

class CookieManagerApiImpl(registrar: ApiRegistrar?) : webview.CookieManagerApi(registrar) {
    /**
     * Always hands out the process-wide CookieManager singleton.
     */
    override fun instance(): Any = CookieManager.getInstance()

    override fun setCookie(pigeon_instance: Any, url: String, value: String) = (pigeon_instance as CookieManager).setCookie(url, value)

    /**
     * Adapts the platform's ValueCallback<Boolean> to the Kotlin callback.
     */
    override fun removeAllCookies(pigeon_instance: Any, callback: (Boolean) -> Unit) =
        (pigeon_instance as CookieManager).removeAllCookies { callback(it) }

    /**
     * The webView argument must be an android.webkit.WebView.
     */
    override fun setAcceptThirdPartyCookies(pigeon_instance: Any, webView: Any, accept: Boolean) =
        (pigeon_instance as CookieManager).setAcceptThirdPartyCookies(webView as WebView, accept)

    override fun getCookies(pigeon_instance: Any, url: String): String? = (pigeon_instance as CookieManager).getCookie(url)
}
