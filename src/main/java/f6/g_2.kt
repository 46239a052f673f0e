/*
 * Writes a b_2 preference map to a stream and reads it back in the DataOutputStream and
 * DataInputStream formats. The stream holds an entry count, then for each entry the key name in
 * UTF, a type tag of one byte, and the value. The reader always builds a new b_2 that is not
 * frozen.
 */
package f6

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream

/** Writes and reads preferences: a count, then each key name, value type and value. */
object g_2 {
    @JvmStatic
    fun b(value: Any?, out: OutputStream) {
        val data = DataOutputStream(out)
        // Takes a snapshot, so the count written matches the entries that follow.
        val entries = (value as b_2).a.entries.toList()
        data.writeInt(entries.size)
        for ((key, item) in entries) {
            data.writeUTF(key.a)
            // Tags: 0 Int, 1 Long, 2 Float, 3 Double, 4 Boolean, 5 string set (its size, then each
            // string), and 6 for anything else, written as its toString.
            when (item) {
                is Int -> { data.writeByte(0); data.writeInt(item) }
                is Long -> { data.writeByte(1); data.writeLong(item) }
                is Float -> { data.writeByte(2); data.writeFloat(item) }
                is Double -> { data.writeByte(3); data.writeDouble(item) }
                is Boolean -> { data.writeByte(4); data.writeBoolean(item) }
                is Set<*> -> { data.writeByte(5); data.writeInt(item.size); item.forEach { data.writeUTF(it as String) } }
                else -> { data.writeByte(6); data.writeUTF(item.toString()) }
            }
        }
        // Flushes the buffered bytes; the caller still owns the stream and must close it.
        data.flush()
    }

    @JvmStatic
    fun a(input: InputStream): b_2 {
        val data = DataInputStream(input)
        val result = b_2()
        repeat(data.readInt()) {
            // Any tag other than 0 to 5, 6 among them, reads back as a String, so other objects
            // return as their text.
            result.a[d_2(data.readUTF())] = when (data.readByte().toInt()) {
                0 -> data.readInt()
                1 -> data.readLong()
                2 -> data.readFloat()
                3 -> data.readDouble()
                4 -> data.readBoolean()
                5 -> List(data.readInt()) { data.readUTF() }.toSet()
                else -> data.readUTF()
            }
        }
        return result
    }
}
