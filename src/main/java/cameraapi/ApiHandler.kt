package cameraapi

import android.util.Log
import app.camera.ChannelHandler

/**
 * Serves API method [index] on its channel: the message's arguments are unpacked first (a wrong
 * message throws to the caller), then the call runs and the reply gets `[result]` or the error list.
 */
abstract class ApiHandler(@JvmField val index: Int) : messaging.ReplyHandler {
    protected abstract fun call(args: List<Any?>): () -> Any?

    override fun invokeAndReply(message: Any?, reply: ChannelHandler) {
        @Suppress("UNCHECKED_CAST")
        val run = call(message as List<Any?>)
        val result = try {
            listOf(run())
        } catch (t: Throwable) {
            wrapError(t)
        }
        reply.onResult(result)
    }

    companion object {
        @JvmStatic
        fun wrapError(t: Throwable): List<Any?> =
            if (t is webviewbridge.ApiError) {
                listOf(t.code, t.message, t.details)
            } else {
                listOf(t.javaClass.simpleName, t.toString(), "Cause: " + t.cause + ", Stacktrace: " + Log.getStackTraceString(t))
            }
    }
}
