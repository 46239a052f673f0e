package y2

/** A z-index setting: [a] the z value. */
class u_2(@JvmField val a: Float)
