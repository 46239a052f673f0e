package u4

/** An integer offset packed into a Long: x in the high 32 bits, y in the low 32 bits. */
class h(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is h && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "(" + (a shr 32).toInt() + ", " + a.toInt() + ")"

    companion object {
        /** The sum of two packed offsets. */
        @JvmStatic
        fun c(first: Long, second: Long): Long {
            val x = (first shr 32).toInt() + (second shr 32).toInt()
            val y = first.toInt() + second.toInt()
            return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
        }
    }
}
