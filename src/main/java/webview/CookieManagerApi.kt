package webview

import registry.ApiRegistrar

/** The host side of the CookieManager channels. */
abstract class CookieManagerApi(@JvmField val pigeonRegistrar: ApiRegistrar?) {
    abstract fun instance(): Any

    abstract fun setCookie(pigeon_instance: Any, url: String, value: String)

    /** Calls [callback] with whether any cookie was removed. */
    abstract fun removeAllCookies(pigeon_instance: Any, callback: (Boolean) -> Unit)

    abstract fun setAcceptThirdPartyCookies(pigeon_instance: Any, webView: Any, accept: Boolean)

    abstract fun getCookies(pigeon_instance: Any, url: String): String?
}
