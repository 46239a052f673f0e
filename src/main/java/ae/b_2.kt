/*
 * Parses one zip central directory record from a byte source into an entry, and indexes entries by
 * path.
 */
package ae

import java.io.IOException

/** Zip central directory reading. */
object b_2 {
    /** A 32-bit value as hex text. */
    @JvmStatic
    fun c(value: Int): String = "0x" + Integer.toHexString(value)

    /** Reads one central directory entry. */
    @JvmStatic
    fun d(source: zd.z_2): g_2 {
        val signature = source.c()
        // Any other leading word means the source is not at a record, reported as an IOException
        // with both values in hex.
        if (signature != 33639248) throw IOException("bad zip: expected " + c(33639248) + " but was " + c(signature))
        source.skip(16L)
        // Masking reads the 32-bit field unsigned, so a raw -1 becomes 4294967295 instead of a
        // negative size.
        val compressedSize = source.c().toLong() and 0xffffffffL
        val size = source.c().toLong() and 0xffffffffL
        val nameSize = source.i().toInt() and 0xffff
        val extraSize = source.i().toInt() and 0xffff
        val commentSize = source.i().toInt() and 0xffff
        source.skip(8L)
        val offset = source.c().toLong() and 0xffffffffL
        val name = source.k(nameSize)
        source.skip(extraSize.toLong())
        source.skip(commentSize.toLong())
        return g_2(f_2.c.resolve(name), compressedSize, size, offset)
    }

    /** The entries by path. */
    @JvmStatic
    fun b(entries: List<g_2>): Map<zd.v_2, g_2> = entries.associateBy { it.a }
}
