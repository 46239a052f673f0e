package a0

/** A grid of lines of spans, [a] per line. */
class a0_2(@JvmField val a: List<List<w1.b_2>>) {
    /** A line: [a] the index of its first item, [b] its spans. */
    class Line(@JvmField val a: Int, @JvmField val b: List<w1.b_2>)

    fun u(line: Int): Line {
        var first = 0
        for (i in 0 until line) first += a[i].size
        return Line(first, a[line])
    }
}
