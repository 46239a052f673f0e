package c6

import java.io.FileOutputStream
import java.io.OutputStream

/** Hands writes on to [a] and leaves it open on close, so the writer syncs and closes it itself. */
class a1_2(@JvmField val a: FileOutputStream) : OutputStream() {
    override fun write(b: Int) = a.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = a.write(b, off, len)

    override fun flush() = a.flush()

    override fun close() {}
}
