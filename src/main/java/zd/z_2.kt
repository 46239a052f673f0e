package zd

import java.io.Closeable
import java.io.EOFException
import java.io.InputStream

/** Reads little-endian numbers and bytes from a stream. */
class z_2(private val input: InputStream) : Closeable {
    private fun byte(): Int {
        val value = input.read()
        if (value < 0) throw EOFException()
        return value
    }

    /** A 2-byte value. */
    fun i(): Short = (byte() or (byte() shl 8)).toShort()

    /** A 4-byte value. */
    fun c(): Int = byte() or (byte() shl 8) or (byte() shl 16) or (byte() shl 24)

    /** An 8-byte value. */
    fun h(): Long = (c().toLong() and 0xffffffffL) or (c().toLong() shl 32)

    fun skip(count: Long) {
        for (i in 0 until count) byte()
    }

    /** The next [count] bytes as UTF-8 text. */
    fun k(count: Int): String = String(ByteArray(count) { byte().toByte() }, Charsets.UTF_8)

    override fun close() = input.close()
}
