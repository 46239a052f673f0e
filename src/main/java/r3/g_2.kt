package r3

/** A pointer event: its changes [a] and the pressed buttons [c] (0x1 primary, 0x20 stylus primary). */
class g_2(@JvmField val a: List<p_2>, @JvmField val c: Int = 0)
