package app.camera

import android.util.Log
import messaging.BinaryMessenger
import messaging.MessageCodec
import messaging.ReplyHandler

/**
 * A named channel on a messenger: [send] encodes a message and hands the decoded answer to the
 * reply; [setMessageHandler] binds a handler to the name, or unbinds it with null.
 */
open class PigeonChannel(
    @JvmField val messenger: BinaryMessenger,
    @JvmField val name: String,
    @JvmField val codec: MessageCodec<Any?>,
    @JvmField val taskQueue: Any?,
    @JvmField val flag: Boolean
) {
    fun send(message: Any?, reply: ChannelHandler?) {
        messenger.send(
            name,
            codec.encodeMessage(message),
            if (reply == null) null else BinaryMessenger.BinaryReply { bytes -> reply.onResult(codec.decodeMessage(bytes)) }
        )
    }

    fun setMessageHandler(handler: ReplyHandler?) {
        if (handler == null) {
            messenger.setMessageHandler(name, null)
            return
        }
        messenger.setMessageHandler(name, BinaryMessenger.BinaryMessageHandler { bytes, binaryReply ->
            // A message the handler cannot take is logged and answered with no reply.
            try {
                handler.invokeAndReply(codec.decodeMessage(bytes)) { result -> binaryReply.reply(codec.encodeMessage(result)) }
            } catch (e: RuntimeException) {
                Log.e("BasicMessageChannel#$name", "Failed to handle message", e)
                binaryReply.reply(null)
            }
        })
    }

    fun setHandler(handler: ReplyHandler?) {
        setMessageHandler(handler)
    }
}
