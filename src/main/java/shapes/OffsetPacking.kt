package shapes

/** Reads the two floats of a packed offset: x from the high 32 bits, y from the low ones. */
object OffsetPacking {
    @JvmStatic
    fun x(packed: Long): Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
}
