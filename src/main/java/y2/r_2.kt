package y2

/** A modifier; [then] chains another after it. */
open class r_2 {
    open fun then(other: r_2): r_2 = Chain(this, other)

    /** [a] followed by [b]. */
    class Chain(@JvmField val a: r_2, @JvmField val b: r_2) : r_2()
}
