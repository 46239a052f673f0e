package u4

/** Readers of a packed pair of floats (x high, y low), such as a velocity. */
object o_2 {
    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic
    fun f(packed: Long): String = "(" + b(packed) + ", " + c(packed) + ") px/sec"
}
