package i7

/** A three-part version: major [a], minor [b], patch [c]. */
data class h(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int)
