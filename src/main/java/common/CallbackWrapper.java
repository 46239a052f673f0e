package common;

import android.net.Uri;
import android.webkit.WebView;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;

import web.bridge.MessageCallback;
import web.bridge.TypedString;
import webcompat.ReplyProxy;

/** Wraps a callback for the boundary; kind 24 wraps a MessageCallback. */
public final class CallbackWrapper implements WebMessageListenerBoundaryInterface {
    public final Object callback;
    public final int kind;

    public CallbackWrapper(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /** Converts the boundary's message and reply channel and hands them to the MessageCallback. */
    @Override
    public void onPostMessage(WebView view, Object message, Uri sourceOrigin, boolean isMainFrame, Object replyProxy) {
        TypedString typed = message instanceof byte[] ? new TypedString((byte[]) message) : new TypedString((String) message);
        ((MessageCallback) this.callback).onPostMessage(view, typed, sourceOrigin, isMainFrame, new ReplyProxy((JsReplyProxyBoundaryInterface) replyProxy));
    }
}
