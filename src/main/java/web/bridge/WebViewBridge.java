/*
 * Provides static helpers that reach WebView features through an adapter wrapping a provider from
 * BoundaryFactory. getBoundaryAdapter is the shared entry point. With ADAPTER_CACHING supported,
 * it reuses one adapter per WebView from a weak-keyed map; otherwise it builds a new one on each
 * call. The script and message-listener helpers check their feature first and throw
 * WebViewFeature.unsupportedException when it is missing. getLoadedWebViewPackageInfo reads the
 * loaded WebView package by reflection.
 */
package web.bridge;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import app.util.PluginUtils;
import app.util.WebMessageListenerAdapter;

import common.CallbackWrapper;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import webcompat.BoundaryFactory;
import webcompat.WebViewAdapter;
import webcompat.WebViewFeature;

public abstract class WebViewBridge {
    private static final Uri WILDCARD = Uri.parse("*");
    private static final Uri EMPTY = Uri.parse("");
    /**
     * Weak keys let an entry be dropped once its WebView is no longer strongly reachable from
     * elsewhere.
     */
    public static final WeakHashMap<WebView, WebViewAdapter> adapterCache = new WeakHashMap<>();

    public static WebViewAdapter getBoundaryAdapter(WebView webView) {
        if (WebViewFeature.ADAPTER_CACHING.isSupported()) {
            WebViewAdapter webViewAdapter = adapterCache.get(webView);
            // On a miss the adapter is created and stored, so later calls for the same WebView
            // return this same instance.
            if (webViewAdapter == null) {
                webViewAdapter = new WebViewAdapter(BoundaryFactory.factory.createWebView(webView));
                adapterCache.put(webView, webViewAdapter);
            }
            return webViewAdapter;
        }
        return new WebViewAdapter(BoundaryFactory.factory.createWebView(webView));
    }

    public static void addDocumentStartScript(WebView webView, String script, Set<String> allowedOriginRules) {
        if (WebViewFeature.DOCUMENT_START_SCRIPT.isSupported()) {
            WebViewAdapter boundaryAdapter = getBoundaryAdapter(webView);
            // The origin rules are converted to a String array, and the provider's returned
            // handler is wrapped in a ScriptHandlerBoundaryInterface proxy.
            PluginUtils.createProxy(ScriptHandlerBoundaryInterface.class, boundaryAdapter.provider.addDocumentStartJavaScript(script, allowedOriginRules.toArray(new String[0])));
            return;
        }
        throw WebViewFeature.unsupportedException();
    }

    public static void addMessageListener(WebView webView, String jsObjectName, Set<String> allowedOriginRules, MessageCallback messageCallback) {
        if (WebViewFeature.WEB_MESSAGE_LISTENER.isSupported()) {
            WebViewAdapter boundaryAdapter = getBoundaryAdapter(webView);
            String[] originRules = allowedOriginRules.toArray(new String[0]);
            WebViewProviderBoundaryInterface webViewProviderBoundaryInterface = boundaryAdapter.provider;
            // The callback is wrapped first in CallbackWrapper and then in
            // WebMessageListenerAdapter before being registered with the provider under
            // jsObjectName.
            CallbackWrapper callbackWrapper = new CallbackWrapper(messageCallback, 24);
            webViewProviderBoundaryInterface.addWebMessageListener(jsObjectName, originRules, new WebMessageListenerAdapter(callbackWrapper));
            return;
        }
        throw WebViewFeature.unsupportedException();
    }

    public static PackageInfo getLoadedWebViewPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The static, no-argument getLoadedPackageInfo is called with a null receiver. Any lookup
        // or invocation failure propagates as one of the declared checked exceptions.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo", new Class[0]).invoke(null, new Object[0]);
    }
}
