// Stand-in for the WebView provider's reply channel to a page (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
    void postMessage(String message);
}
