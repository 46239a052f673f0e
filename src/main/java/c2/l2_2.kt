package c2

/** An offset along an orientation. */
data class l2_2(@JvmField val a: r1.p0_2, @JvmField val b: Float)
