// Stand-in for the WebView provider (the support library boundary host): keeps scripts and listeners per WebView.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProviderFactory {
    /** The feature names this provider supports. */
    public final List<String> features = new ArrayList<>(Arrays.asList("WEB_VIEW_ADAPTER_CACHING", "DOCUMENT_START_SCRIPT", "WEB_MESSAGE_LISTENER"));

    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return new Provider();
    }

    /** One WebView's boundary: its document-start scripts (script → origins) and listeners (name → handler). */
    public static class Provider implements WebViewProviderBoundaryInterface {
        public final Map<String, String[]> scripts = new LinkedHashMap<>();
        public final Map<String, InvocationHandler> listeners = new LinkedHashMap<>();

        @Override
        public InvocationHandler addDocumentStartJavaScript(String script, String[] allowedOriginRules) {
            scripts.put(script, allowedOriginRules);
            return (proxy, method, args) -> "remove".equals(method.getName()) ? scripts.remove(script) : null;
        }

        @Override
        public void addWebMessageListener(String jsObjectName, String[] allowedOriginRules, InvocationHandler listener) {
            listeners.put(jsObjectName, listener);
        }
    }
}
