/*
 * Receives a message posted from a WebView together with its source origin, a main-frame flag and
 * a ReplyProxy for answering.
 */
package web.bridge;

import android.net.Uri;
import android.webkit.WebView;

import webcompat.ReplyProxy;

public interface MessageCallback {
    void onPostMessage(WebView webView, TypedString message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
