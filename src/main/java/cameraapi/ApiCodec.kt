/*
 * Converts values to a tagged, big-endian byte form and back. encodeMessage writes one value
 * through writeValue into a byte stream, then copies the bytes into a direct buffer. decodeMessage
 * reads one value through readValue and rejects any bytes left over. Both recurse into lists and
 * maps. Objects of other types go through the instance manager, which gives a Long identifier on
 * write and an instance on read.
 */
package cameraapi

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The channels' binary codec: null, booleans, numbers, strings, byte arrays, lists and maps are
 * written by value; any other object is written as its identifier in [instanceManager], so the
 * other side gets the same instance back.
 */
open class ApiCodec(@JvmField val kind: Int, @JvmField val instanceManager: webview.WeakRefCleaner? = null) :
    messaging.MessageCodec<Any?> {

    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val bytes = ByteArrayOutputStream()
        writeValue(DataOutputStream(bytes), message)
        val array = bytes.toByteArray()
        // The flip sets position 0 and limit to the byte count, so the buffer is ready to read.
        return ByteBuffer.allocateDirect(array.size).order(ByteOrder.BIG_ENDIAN).put(array).also { it.flip() }
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        // The duplicate shares the bytes but has its own position, so reading leaves the caller's
        // buffer unmoved.
        val buffer = message.duplicate().order(ByteOrder.BIG_ENDIAN)
        val value = readValue(buffer)
        // A message holds exactly one value, so any trailing bytes count as corruption.
        if (buffer.hasRemaining()) throw IllegalArgumentException("Message corrupted")
        return value
    }

    protected open fun writeValue(out: DataOutputStream, value: Any?) {
        when (value) {
            null -> out.writeByte(NULL)
            // Booleans are a bare tag with no payload, so true is one byte.
            true -> out.writeByte(TRUE)
            false -> out.writeByte(FALSE)
            is Int, is Short, is Byte -> { out.writeByte(INT); out.writeInt((value as Number).toInt()) }
            is Long -> { out.writeByte(LONG); out.writeLong(value) }
            is Float, is Double -> { out.writeByte(DOUBLE); out.writeDouble((value as Number).toDouble()) }
            is String -> { val b = value.toByteArray(Charsets.UTF_8); out.writeByte(STRING); out.writeInt(b.size); out.write(b) }
            is ByteArray -> { out.writeByte(BYTES); out.writeInt(value.size); out.write(value) }
            is List<*> -> { out.writeByte(LIST); out.writeInt(value.size); value.forEach { writeValue(out, it) } }
            is Map<*, *> -> {
                // The count comes first, then key and value pairs, each with its own tag. For
                // example {"a": 1} is written as 13, count 1, then 7, length 1, 'a', then 3 and
                // the int 1, for 16 bytes.
                out.writeByte(MAP); out.writeInt(value.size)
                value.forEach { (k, v) -> writeValue(out, k); writeValue(out, v) }
            }
            else -> {
                val manager = instanceManager ?: throw IllegalArgumentException("Unsupported value: '$value' of type '${value.javaClass}'")
                out.writeByte(INSTANCE)
                // An identifier the manager already gives is reused; only when it returns null is
                // the object added as a host-created instance.
                out.writeLong(manager.getIdentifierForStrongReference(value) ?: manager.addHostCreatedInstance(value))
            }
        }
    }

    protected open fun readValue(buffer: ByteBuffer): Any? {
        if (!buffer.hasRemaining()) throw IllegalArgumentException("Message corrupted")
        // The tag is masked to 0–255 so INSTANCE matches: get() returns -128 for that byte, and
        // the mask makes it 128.
        return when (val type = buffer.get().toInt() and 0xff) {
            NULL -> null
            TRUE -> true
            FALSE -> false
            // Shorts and bytes come back as Int, and floats come back as Double, because writing
            // widened them.
            INT -> buffer.getInt()
            LONG -> buffer.getLong()
            DOUBLE -> buffer.getDouble()
            // Strings and byte arrays are a 4-byte length followed by that many bytes; if fewer
            // bytes remain, the read throws BufferUnderflowException.
            STRING -> String(ByteArray(buffer.getInt()).also { buffer.get(it) }, Charsets.UTF_8)
            BYTES -> ByteArray(buffer.getInt()).also { buffer.get(it) }
            LIST -> ArrayList<Any?>().apply { repeat(buffer.getInt()) { add(readValue(buffer)) } }
            // Arguments are evaluated left to right, so the key is read before its value, in the
            // same order they were written.
            MAP -> HashMap<Any?, Any?>().apply { repeat(buffer.getInt()) { put(readValue(buffer), readValue(buffer)) } }
            // With no instance manager an identifier cannot be resolved, so it is treated as
            // corruption.
            INSTANCE -> {
                val id = buffer.getLong()
                (instanceManager ?: throw IllegalArgumentException("Message corrupted")).getInstance(id)
            }
            else -> throw IllegalArgumentException("Message corrupted: type $type")
        }
    }

    /**
     * These are the tags on the wire. Any tag not listed, such as 5 or 9, fails as corrupt when
     * read.
     */
    private companion object {
        const val NULL = 0
        const val TRUE = 1
        const val FALSE = 2
        const val INT = 3
        const val LONG = 4
        const val DOUBLE = 6
        const val STRING = 7
        const val BYTES = 8
        const val LIST = 12
        const val MAP = 13
        const val INSTANCE = 128
    }
}
