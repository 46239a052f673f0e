package io.flutter.plugin.platform

/**
 * A one-axis velocity tracker over a ring of [c] samples ([b_3] is the next slot), and, through
 * [a] (cell sizes), a source of span constraints.
 */
class c_2 @JvmOverloads constructor(@JvmField val a: IntArray = IntArray(0)) {
    @JvmField
    var c: Array<s3.a_2?> = arrayOfNulls(20)

    @JvmField
    var b_3: Int = 0

    /** Records [value] at [timeMillis]. */
    fun a(timeMillis: Long, value: Float) {
        c[b_3] = s3.a_2(timeMillis, value)
        b_3 = (b_3 + 1) % c.size
    }

    /** The velocity in units per second from the oldest to the newest sample, within ±[maximum]. */
    fun c(maximum: Float): Float {
        val samples = c.filterNotNull().sortedBy { it.a }
        if (samples.size < 2) return 0.0f
        val first = samples.first()
        val last = samples.last()
        if (last.a == first.a) return 0.0f
        val velocity = (last.b - first.b) * 1000.0f / (last.a - first.a)
        return velocity.coerceIn(-maximum, maximum)
    }

    /** Fixed constraints for [length] cells from [start]: their total size as both min and max. */
    fun d(start: Int, length: Int): Long {
        var size = 0
        for (i in start until start + length) size += a[i]
        return (size.toLong() shl 32) or (size.toLong() and 0xFFFFFFFFL)
    }
}
