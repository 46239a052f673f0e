package l4

/** A resolved font whose typeface [a] is final. */
class r0_2(@JvmField val a: Any?) : s0_2(a)
