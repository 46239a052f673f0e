/*
 * Checks WebViewBridge under Robolectric against a ProviderFactory boundary: adapter caching per
 * WebView, document-start scripts, message listeners and reading the loaded WebView package. Tests
 * change the feature set of the shared BoundaryFactory.factory, so a fresh ProviderFactory is
 * installed after each test.
 */
package web.bridge

import android.net.Uri
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.ProviderFactory
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webcompat.BoundaryFactory

@RunWith(RobolectricTestRunner::class)
class WebViewBridgeTest {
    /**
     * JUnit makes a new test instance for each test, so each test uses its own WebView as the
     * adapter cache key.
     */
    private val webView = WebView(RuntimeEnvironment.getApplication())
    /**
     * Casts the adapter's provider so tests can read the scripts and listeners it recorded.
     */
    private fun provider() = WebViewBridge.getBoundaryAdapter(webView).provider as ProviderFactory.Provider

    @After fun restore() { BoundaryFactory.factory = ProviderFactory() }

    @Test fun webViewBridge1_cachesBoundaryAdapter() {
        // With caching on, the adapter is stored in adapterCache under this WebView and the same
        // one comes back on every call.
        assertSame(WebViewBridge.getBoundaryAdapter(webView), WebViewBridge.adapterCache[webView])
        assertSame(WebViewBridge.getBoundaryAdapter(webView), WebViewBridge.getBoundaryAdapter(webView))
        // Without the caching feature, each call builds a new adapter.
        BoundaryFactory.factory.features.remove("WEB_VIEW_ADAPTER_CACHING")
        assertNotSame(WebViewBridge.getBoundaryAdapter(webView), WebViewBridge.getBoundaryAdapter(webView))
    }

    @Test fun webViewBridge2_addsDocumentStartScript() {
        WebViewBridge.addDocumentStartScript(webView, "window.x=1", setOf("*"))
        // The provider records each script together with its allowed origin rules as an array.
        assertArrayEquals(arrayOf("*"), provider().scripts["window.x=1"])
        // With no features left, adding a script throws UnsupportedOperationException instead of
        // reaching the provider.
        BoundaryFactory.factory.features.clear()
        assertThrows(UnsupportedOperationException::class.java) { WebViewBridge.addDocumentStartScript(webView, "s", setOf("*")) }
    }

    @Test fun webViewBridge3_registersMessageListener() {
        val got = ArrayList<Any?>(); val replies = ArrayList<String>()
        WebViewBridge.addMessageListener(webView, "bridge", setOf("https://a.example")) { _, m, uri, main, proxy ->
            got.add(m.text); got.add(uri); got.add(main); proxy.postMessage("pong")
        }
        // The listener registered as "bridge" is an invocation handler, so the test calls it the
        // way the WebView would, through the single method of the boundary listener interface.
        val listener = provider().listeners["bridge"]!!
        val origin = Uri.parse("https://a.example")
        listener.invoke(null, WebMessageListenerBoundaryInterface::class.java.methods.single(),
            arrayOf(webView, "ping", origin, true, JsReplyProxyBoundaryInterface { replies.add(it) }))
        // The callback received the message's text, the origin and the main-frame flag, and its
        // reply went out through the boundary reply proxy.
        assertEquals(listOf<Any?>("ping", origin, true), got); assertEquals(listOf("pong"), replies)
    }


    @Test fun webViewBridge4_readsLoadedPackageFromHiddenFactory() {
        // sPackageInfo is a hidden static field, so it is set through reflection after making it
        // accessible.
        val field = Class.forName("android.webkit.WebViewFactory").getDeclaredField("sPackageInfo").apply { isAccessible = true }
        val info = android.content.pm.PackageInfo().apply { packageName = "com.example.webview" }
        field.set(null, info)
        // The field is reset to null in finally so that later tests never see the fake package.
        try { assertSame(info, WebViewBridge.getLoadedWebViewPackageInfo()) } finally { field.set(null, null) }
    }
}
