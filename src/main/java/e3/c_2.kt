package e3

import kotlin.math.sqrt

/** An offset packed in [a]: x in the high 32 bits, y in the low 32, both as float bits. */
data class c_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun b(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun d(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

        @JvmStatic
        fun e(offset: Long): Float = Float.fromBits(offset.toInt())

        /** [first] minus [second]. */
        @JvmStatic
        fun g(first: Long, second: Long): Long = b(d(first) - d(second), e(first) - e(second))

        /** The distance of [offset] from the origin. */
        @JvmStatic
        fun c(offset: Long): Float = sqrt(d(offset) * d(offset) + e(offset) * e(offset))

        /** [offset] scaled by [scale]. */
        @JvmStatic
        fun i(scale: Float, offset: Long): Long = b(d(offset) * scale, e(offset) * scale)

        /** A copy of [offset] with y (mask 1, x kept) or x (mask 2, y kept) set to [value]. */
        @JvmStatic
        fun a(offset: Long, value: Float, mask: Int): Long =
            if (mask and 1 != 0) b(d(offset), value) else b(value, e(offset))
    }
}
