package n8

/** Wraps a [b_2]. */
class a_2(@JvmField val a: b_2)
