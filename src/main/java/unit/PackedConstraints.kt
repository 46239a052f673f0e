package unit

/**
 * Layout constraints packed in a Long, 16 bits each from the low end: min width, max width, min
 * height, max height. 0xFFFF in a max field means unbounded (Int.MAX_VALUE).
 */
object PackedConstraints {
    private const val INFINITY = 0xFFFF

    @JvmStatic
    fun maxWidth(constraints: Long): Int = decode(((constraints ushr 16) and 0xFFFF).toInt())

    @JvmStatic
    fun maxHeight(constraints: Long): Int = decode(((constraints ushr 48) and 0xFFFF).toInt())

    private fun decode(field: Int): Int = if (field == INFINITY) Int.MAX_VALUE else field
}
