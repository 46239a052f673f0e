/*
 * Sets up the "flutter/keyevent" channel on the messenger with a codec that turns messages into
 * UTF-8 JSON text in direct byte buffers and parses replies back from JSON.
 */
package keyboard

import app.camera.PigeonChannel
import java.nio.ByteBuffer
import java.nio.ByteOrder
import messaging.BinaryMessenger
import messaging.MessageCodec
import org.json.JSONObject
import org.json.JSONTokener

/** The key-event channel: messages go as JSON on "flutter/keyevent". */
class KeyMessageChannel(messenger: BinaryMessenger) {
    @JvmField val endpoint = PigeonChannel(messenger, "flutter/keyevent", JsonCodec, null, false)

    private object JsonCodec : MessageCodec<Any?> {
        override fun encodeMessage(message: Any?): ByteBuffer? {
            // A null message encodes to no buffer, and a null buffer decodes to null.
            if (message == null) return null
            val json = if (message is Map<*, *>) JSONObject(message).toString() else JSONObject.wrap(message).toString()
            val bytes = json.toByteArray(Charsets.UTF_8)
            // The flip makes the buffer readable from its first byte up to the last byte written.
            return ByteBuffer.allocateDirect(bytes.size).order(ByteOrder.nativeOrder()).put(bytes).apply { flip() }
        }

        override fun decodeMessage(message: ByteBuffer?): Any? {
            if (message == null) return null
            val bytes = ByteArray(message.remaining())
            message.get(bytes)
            return JSONTokener(String(bytes, Charsets.UTF_8)).nextValue()
        }
    }
}
