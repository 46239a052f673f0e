package w1

/** A grid span of [a] cells. */
class b_2(@JvmField val a: Long)
