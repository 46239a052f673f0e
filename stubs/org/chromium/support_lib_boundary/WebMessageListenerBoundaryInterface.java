// Stand-in for the WebView provider's web message listener contract (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;

public interface WebMessageListenerBoundaryInterface {
    /** message is a String or a byte[]; replyProxy is a JsReplyProxyBoundaryInterface. */
    void onPostMessage(WebView view, Object message, Uri sourceOrigin, boolean isMainFrame, Object replyProxy);
}
