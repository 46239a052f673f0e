package c6

/** A store state; [a] is its version. */
open class y0_2(@JvmField val a: Int)
