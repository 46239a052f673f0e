package y3

/** A registry of frame callbacks [g] guarded by [e]. */
class t0_2 {
    @JvmField val e = Any()
    @JvmField val g: MutableList<Any?> = ArrayList()
}
