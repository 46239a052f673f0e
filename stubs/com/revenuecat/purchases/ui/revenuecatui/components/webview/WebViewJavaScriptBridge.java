// Stand-in for RevenueCat's bridge between the paywall page and the app.
package com.revenuecat.purchases.ui.revenuecatui.components.webview;

import android.net.Uri;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/** Takes the messages the paywall page posts from its main frame. */
public class WebViewJavaScriptBridge {
    public final List<String> messages = new ArrayList<>();

    /** Keeps a main-frame message and acknowledges it to the page; other frames are ignored. */
    public static void a(WebViewJavaScriptBridge bridge, WebView webView, f7.b_2 message, Uri sourceOrigin, boolean isMainFrame, g7.f_2 replyProxy) {
        if (!isMainFrame) {
            return;
        }
        bridge.messages.add(message.a);
        if (replyProxy != null) {
            replyProxy.postMessage("received:" + message.a);
        }
    }
}
