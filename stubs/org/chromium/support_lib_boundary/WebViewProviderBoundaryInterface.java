// Stand-in for the WebView provider's per-WebView boundary (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderBoundaryInterface {
    /** Adds a script run at document start in the given origins; returns its handler (remove()). */
    InvocationHandler addDocumentStartJavaScript(String script, String[] allowedOriginRules);

    /** Registers a listener (a WebMessageListenerBoundaryInterface handler) under a JS object name. */
    void addWebMessageListener(String jsObjectName, String[] allowedOriginRules, InvocationHandler listener);
}
