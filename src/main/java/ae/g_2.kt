package ae

/** A zip entry: its path [a], sizes, and the offset [g] of its local header. */
class g_2(@JvmField val a: zd.v_2, @JvmField val compressedSize: Long, @JvmField val size: Long, @JvmField val g: Long)
