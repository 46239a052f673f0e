package com.google.android.gms.internal.play_billing

/**
 * A list of item intervals: [c] appends one of a size, [f] gives the interval holding a global
 * index. [b] records the outcome of the last press (2 handled, 3 not) or its buttons.
 */
open class w_2 {
    @JvmField
    var b: Int = 0

    private val intervals = ArrayList<Interval>()
    private var size = 0

    fun c(count: Int, value: Content) {
        if (count <= 0) return
        intervals += Interval(size, count, value)
        size += count
    }

    fun f(index: Int): Interval {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        var low = 0
        var high = intervals.size - 1
        while (low < high) {
            val mid = (low + high + 1) / 2
            if (intervals[mid].startIndex <= index) low = mid else high = mid - 1
        }
        return intervals[low]
    }

    class Interval(@JvmField val startIndex: Int, @JvmField val size: Int, @JvmField val value: Content)

    /** The items of an interval: [key] and [type] of the item at a local index. */
    class Content(@JvmField val key: ((Int) -> Any?)?, @JvmField val type: (Int) -> Any?)
}
