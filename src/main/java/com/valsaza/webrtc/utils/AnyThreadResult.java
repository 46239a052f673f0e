/*
 * Wraps a method-call result so that replies can come from any thread. success, error and
 * notImplemented each post to a Handler on the main looper, so the wrapped result is called on the
 * main thread in the order the replies were posted. The static deliverError calls the wrapped
 * result's error directly, on the caller's thread.
 */
package com.valsaza.webrtc.utils;

import android.os.Handler;
import android.os.Looper;

import channel.MethodResult;

/** A method-call result that may be answered from any thread; the answer reaches the wrapped result on the main thread. */
public final class AnyThreadResult implements MethodResult {
    public final MethodResult result;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnyThreadResult(MethodResult result) {
        this.result = result;
    }

    @Override
    public void success(Object value) {
        handler.post(() -> result.success(value));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        handler.post(new CallbackRunnable(this, errorCode, errorMessage, errorDetails, 0));
    }

    @Override
    public void notImplemented() {
        handler.post(result::notImplemented);
    }

    public static void deliverError(AnyThreadResult anyThreadResult, String errorCode, String errorMessage, Object errorDetails) {
        anyThreadResult.result.error(errorCode, errorMessage, errorDetails);
    }
}
