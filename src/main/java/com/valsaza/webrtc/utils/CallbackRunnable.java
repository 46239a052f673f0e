/*
 * Packs a receiver, up to three arguments and an integer tag into one Runnable, so that one of
 * several unrelated calls can be posted and performed later on whatever thread runs it. The
 * constructor only stores the values, and run() switches on the tag, casts the stored objects to
 * the types that branch expects and makes a single call. Tags 0 and 1 deliver errors through
 * static helpers. Tags 4 to 7 forward WebView client events over a message channel after checking
 * that the client is still registered. Tag 8 prewarms audio recording and posts the outcome to a
 * Handler, and tag 9 and every other value forward camera capture results.
 */
package com.valsaza.webrtc.utils;

/**
 * Runs one of several deferred calls; {@code tag} selects which one.
 */
public final class CallbackRunnable implements Runnable {

    /**
     * Chooses the branch in run(). Values 0 to 9 each pick a specific call, and every other value,
     * negative ones included, falls to the default branch that forwards a capture failure.
     */
    public final int tag;
    /**
     * The object the chosen call acts on. run() casts it to the type its branch expects, so a
     * receiver of the wrong type throws ClassCastException when run() executes, not when the
     * object is built.
     */
    public final Object receiver;
    /**
     * The meaning of these positional arguments depends on the tag. With tag 9 they are the
     * capture session, request and total result; with tag 8, arg2 supplies the Handler and arg3
     * the listener.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Stores the values without checking them against the tag, so mismatches surface only in
     * run(). The tag comes last in the parameter list although it is the first field.
     */
    public CallbackRunnable(Object receiver, Object arg1, Object arg2, Object arg3, int tag) {
        this.tag = tag;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        // Each branch returns right after its call, so no case falls through into the next.
        switch (this.tag) {
            case 0:
                // Tags 0 and 1 pass the receiver as the first argument of a static delivery
                // method, followed by two strings and an untyped third value.
                AnyThreadResult.deliverError((AnyThreadResult) this.receiver, (String) this.arg1, (String) this.arg2, this.arg3);
                return;
            case 1:
                AnyThreadSink.deliverError((AnyThreadSink) this.receiver, (String) this.arg1, (String) this.arg2, this.arg3);
                return;
            case 2:
                // Passes all four stored values to a static helper. The receiver and all three
                // arguments must match the cast types, or the call throws before the helper runs.
                com.revenuecat.purchases.hybridcommon.ui.PaywallHelpersKt.a((androidx.fragment.app.p0_2) this.receiver, (String) this.arg1, (com.revenuecat.purchases.hybridcommon.ui.PresentPaywallOptions) this.arg2, (com.revenuecat.purchases.hybridcommon.ui.PresentPaywallOptions) this.arg3);
                return;
            case 3:
                ((scheduling.ScheduledTarget) this.receiver).schedule((scheduling.ScheduleRequest) this.arg1, (java.util.concurrent.Executor) this.arg2, (app.camera.PigeonChannel) this.arg3);
                return;
            case 4: {
                // Forwards the WebViewClient callback only while the client is still registered.
                final app.task.WebViewClientHost client = (app.task.WebViewClientHost) this.receiver;
                android.webkit.WebView webView = (android.webkit.WebView) this.arg1;
                android.os.Message dontResend = (android.os.Message) this.arg2;
                android.os.Message resend = (android.os.Message) this.arg3;
                app.task.WebViewClientApi api = client.api;
                final callbacks.TaggedCallback callback = new callbacks.TaggedCallback(9);
                // These getClass calls discard their results. They make the branch throw
                // NullPointerException before anything is sent if the api, the WebView or either
                // Message is null.
                api.getClass();
                webView.getClass();
                dontResend.getClass();
                resend.getClass();
                registry.ApiRegistrar registrar = api.registrar;
                registrar.getClass();
                // Only a client still held by the registrar's instance manager is forwarded.
                // Otherwise the branch returns without sending anything, so the receiving side
                // never learns of this event.
                if (!((references.WeakRefCleaner) registrar.instanceManager).containsInstance(client)) {
                    new app.task.ProxyApiError("missing-instance-error", "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.", "");
                    return;
                } else {
                    // Builds a fresh channel on the registrar's messenger and codec for this one
                    // call. It sends a four-element list in the fixed order client, WebView,
                    // dontResend, resend, and the reply goes to a ReplyHandler wrapping the
                    // TaggedCallback.
                    new app.camera.PigeonChannel((messaging.MessageTransport) registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", registrar.getCodec(), null, false).send(dispatch.CollectionUtils.listOf(client, webView, dontResend, resend), new app.task.ReplyHandler(callback, 18));
                    return;
                }
            }
            case 5: {
                final app.task.WebViewClientHost client = (app.task.WebViewClientHost) this.receiver;
                android.webkit.WebView webView = (android.webkit.WebView) this.arg1;
                android.webkit.SslErrorHandler sslErrorHandler = (android.webkit.SslErrorHandler) this.arg2;
                android.net.http.SslError sslError = (android.net.http.SslError) this.arg3;
                app.task.WebViewClientApi api = client.api;
                final callbacks.TaggedCallback callback = new callbacks.TaggedCallback(9);
                // Same null checks as the form-resubmission branch, applied here to the SSL
                // handler and error.
                api.getClass();
                webView.getClass();
                sslErrorHandler.getClass();
                sslError.getClass();
                registry.ApiRegistrar registrar = api.registrar;
                registrar.getClass();
                if (!((references.WeakRefCleaner) registrar.instanceManager).containsInstance(client)) {
                    new app.task.ProxyApiError("missing-instance-error", "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.", "");
                    return;
                } else {
                    // Same pattern as the form-resubmission branch, but for SSL errors. The list
                    // order is client, WebView, handler, error.
                    new app.camera.PigeonChannel((messaging.MessageTransport) registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", registrar.getCodec(), null, false).send(dispatch.CollectionUtils.listOf(client, webView, sslErrorHandler, sslError), new app.task.ReplyHandler(callback, 19));
                    return;
                }
            }
            case 6: {
                final app.task.WebViewClientHost client = (app.task.WebViewClientHost) this.receiver;
                android.webkit.WebView webView = (android.webkit.WebView) this.arg1;
                android.webkit.WebResourceRequest webResourceRequest = (android.webkit.WebResourceRequest) this.arg2;
                android.webkit.WebResourceError webResourceError = (android.webkit.WebResourceError) this.arg3;
                app.task.WebViewClientApi api = client.api;
                final callbacks.TaggedCallback callback = new callbacks.TaggedCallback(9);
                api.getClass();
                webView.getClass();
                webResourceRequest.getClass();
                webResourceError.getClass();
                registry.ApiRegistrar registrar = api.registrar;
                registrar.getClass();
                if (!((references.WeakRefCleaner) registrar.instanceManager).containsInstance(client)) {
                    new app.task.ProxyApiError("missing-instance-error", "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.", "");
                    return;
                } else {
                    // Sends client, WebView, request and error in that order. The ReplyHandler
                    // gets its own tag, distinct from the other WebView branches.
                    new app.camera.PigeonChannel((messaging.MessageTransport) registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", registrar.getCodec(), null, false).send(dispatch.CollectionUtils.listOf(client, webView, webResourceRequest, webResourceError), new app.task.ReplyHandler(callback, 15));
                    return;
                }
            }
            case 7: {
                final app.task.WebViewClientHost client = (app.task.WebViewClientHost) this.receiver;
                android.webkit.WebView webView = (android.webkit.WebView) this.arg1;
                android.webkit.WebResourceRequest webResourceRequest = (android.webkit.WebResourceRequest) this.arg2;
                android.webkit.WebResourceResponse webResourceResponse = (android.webkit.WebResourceResponse) this.arg3;
                app.task.WebViewClientApi api = client.api;
                final callbacks.TaggedCallback callback = new callbacks.TaggedCallback(9);
                api.getClass();
                webView.getClass();
                webResourceRequest.getClass();
                webResourceResponse.getClass();
                registry.ApiRegistrar registrar = api.registrar;
                registrar.getClass();
                if (!((references.WeakRefCleaner) registrar.instanceManager).containsInstance(client)) {
                    new app.task.ProxyApiError("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.", "");
                    return;
                } else {
                    // Sends client, WebView, request and response. The response stands in the
                    // fourth slot where the request-error branch puts the error.
                    new app.camera.PigeonChannel((messaging.MessageTransport) registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", registrar.getCodec(), null, false).send(dispatch.CollectionUtils.listOf(client, webView, webResourceRequest, webResourceResponse), new app.task.ReplyHandler(callback, 8));
                    return;
                }
            }
            case 8: {
                final org.webrtc.audio.JavaAudioDeviceModule javaAudioDeviceModule = (org.webrtc.audio.JavaAudioDeviceModule) this.receiver;
                final org.webrtc.audio.AudioProcessingOptions options = (org.webrtc.audio.AudioProcessingOptions) this.arg1;
                // Only the Handler field of arg2 is used. Both outcomes are posted to it, so the
                // listener is notified through that Handler rather than on the thread running this
                // Runnable.
                final android.os.Handler handler = ((livekit.LiveKitPluginHost) this.arg2).handler;
                final listeners.ResultListener listener = (listeners.ResultListener) this.arg3;
                // Any Throwable from prewarming, Errors included, is caught and logged as a
                // warning, then reported through the listener with tag 2 instead of escaping
                // run(). Success posts tag 1 instead.
                try {
                    javaAudioDeviceModule.prewarmRecording(options);
                    handler.post(new livekit.ResultRunnable(listener, 1));
                    return;
                } catch (Throwable th) {
                    android.util.Log.w("LiveKitPlugin", "Failed to prewarm local recording, continuing without it", th);
                    handler.post(new livekit.ResultRunnable(listener, 2));
                    return;
                }
            }
            case 9: {
                final dispatch.CaptureCallbackDispatcher dispatcher = (dispatch.CaptureCallbackDispatcher) this.receiver;
                android.hardware.camera2.CameraCaptureSession cameraCaptureSession = (android.hardware.camera2.CameraCaptureSession) this.arg1;
                android.hardware.camera2.CaptureRequest captureRequest = (android.hardware.camera2.CaptureRequest) this.arg2;
                android.hardware.camera2.TotalCaptureResult totalCaptureResult = (android.hardware.camera2.TotalCaptureResult) this.arg3;
                // Forwards the three capture values unchanged to the callback held by the
                // dispatcher.
                dispatcher.callback.onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
                return;
            }
            default: {
                // Reached for tag 10 and any value outside 0 to 9. It forwards the session,
                // request and CaptureFailure to the same dispatcher callback as tag 9.
                final dispatch.CaptureCallbackDispatcher dispatcher = (dispatch.CaptureCallbackDispatcher) this.receiver;
                android.hardware.camera2.CameraCaptureSession cameraCaptureSession = (android.hardware.camera2.CameraCaptureSession) this.arg1;
                android.hardware.camera2.CaptureRequest captureRequest = (android.hardware.camera2.CaptureRequest) this.arg2;
                android.hardware.camera2.CaptureFailure captureFailure = (android.hardware.camera2.CaptureFailure) this.arg3;
                dispatcher.callback.onCaptureFailed(cameraCaptureSession, captureRequest, captureFailure);
                return;
            }
        }
    }

}
