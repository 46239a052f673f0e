package r1

/** A drag anchor with its orientation [l]. */
class m0_2(@JvmField val l: p0_2)
