package c6

/** A state holding data: [b] the value, [a] its version. */
class d_2(@JvmField val b: Any?, version: Int) : y0_2(version)
