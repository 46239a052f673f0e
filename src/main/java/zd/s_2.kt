package zd

import java.io.Closeable
import java.io.InputStream
import java.io.RandomAccessFile

/** A file system that opens files for reading. */
abstract class s_2 {
    /** Opens the file at [path] for random-access reading. */
    abstract fun j(path: v_2): FileHandle
}

/** An open file: its size, and streams that read it from an offset. */
class FileHandle(private val file: RandomAccessFile) : Closeable {
    fun size(): Long = file.length()

    /** A stream over the file from [offset] on. */
    fun a(offset: Long): InputStream {
        var position = offset
        return object : InputStream() {
            override fun read(): Int {
                if (position >= file.length()) return -1
                file.seek(position++)
                return file.read()
            }
        }
    }

    override fun close() = file.close()
}

/** The file system of this machine. */
class m_2 : s_2() {
    override fun j(path: v_2): FileHandle = FileHandle(RandomAccessFile(path.toFile(), "r"))

    companion object {
        @JvmField val a = m_2()
    }
}
