package messaging

import java.nio.ByteBuffer

/** Turns a channel message into bytes and back. */
interface MessageCodec<T> {
    fun encodeMessage(message: T?): ByteBuffer?

    fun decodeMessage(message: ByteBuffer?): T?
}
