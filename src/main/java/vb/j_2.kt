package vb

/** Array copy and fill helpers (stdlib copyInto / fill with default arguments). */
object j_2 {
    /** copyInto with defaults: [mask] bit 2 defaults the destination offset and bit 4 the start index to 0. */
    @JvmStatic
    fun E0(start: Int, endIndex: Int, mask: Int, src: Array<Any?>, dst: Array<Any?>): Array<Any?> {
        val from = if (mask and 4 != 0) 0 else start
        val destOffset = if (mask and 2 != 0) 0 else start
        return A0(destOffset, from, endIndex, src, dst)
    }

    /** Copies src[start, end) into dst at [destOffset]. */
    @JvmStatic
    fun A0(destOffset: Int, start: Int, end: Int, src: Array<Any?>, dst: Array<Any?>): Array<Any?> {
        System.arraycopy(src, start, dst, destOffset, end - start)
        return dst
    }

    /** Fills [array] with null. */
    @JvmStatic
    fun K0(array: Array<*>) {
        java.util.Arrays.fill(array, null)
    }
}
