package w

/** The answer of a support query: [a] is 1 supported, 2 unsupported, anything else unknown. */
class f0_2(@JvmField val a: Int)
