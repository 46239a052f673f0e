package f6

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream

/** Writes and reads preferences: a count, then each key name and value text. */
object g_2 {
    @JvmStatic
    fun b(value: Any?, out: OutputStream) {
        val data = DataOutputStream(out)
        val entries = (value as b_2).a.entries.toList()
        data.writeInt(entries.size)
        for ((key, item) in entries) {
            data.writeUTF(key.a)
            data.writeUTF(item.toString())
        }
        data.flush()
    }

    @JvmStatic
    fun a(input: InputStream): b_2 {
        val data = DataInputStream(input)
        val result = b_2()
        repeat(data.readInt()) { result.a[d_2(data.readUTF())] = data.readUTF() }
        return result
    }
}
