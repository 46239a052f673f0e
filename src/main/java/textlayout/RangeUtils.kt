package textlayout

object RangeUtils {
    /**
     * Whether [start1, end1) and [start2, end2) overlap. An empty range counts when it lies
     * inside the other one.
     */
    @JvmStatic
    fun intersects(start1: Int, end1: Int, start2: Int, end2: Int): Boolean {
        if (start1 == end1) return start1 in start2..end2
        if (start2 == end2) return start2 in start1..end1
        return maxOf(start1, start2) < minOf(end1, end2)
    }
}
