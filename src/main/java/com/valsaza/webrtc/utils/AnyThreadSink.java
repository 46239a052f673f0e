/*
 * Wraps an event sink so that events can be sent from any thread. success, error and endOfStream
 * each post to a Handler on the main looper, so the wrapped sink sees them on the main thread in
 * the order they were posted. The static deliverError calls the wrapped sink's error at once, on
 * the caller's thread.
 */
package com.valsaza.webrtc.utils;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.EventChannel;

/** An event sink that may be fed from any thread; events reach the wrapped sink on the main thread. */
public final class AnyThreadSink implements EventChannel.EventSink {
    public final EventChannel.EventSink eventSink;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnyThreadSink(EventChannel.EventSink eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public void success(Object event) {
        handler.post(() -> eventSink.success(event));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        handler.post(new CallbackRunnable(this, errorCode, errorMessage, errorDetails, 1));
    }

    @Override
    public void endOfStream() {
        handler.post(eventSink::endOfStream);
    }

    public static void deliverError(AnyThreadSink anyThreadSink, String errorCode, String errorMessage, Object errorDetails) {
        anyThreadSink.eventSink.error(errorCode, errorMessage, errorDetails);
    }
}
