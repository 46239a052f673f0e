package o1

/** Animation defaults: [a] is the default spec. */
open class n0_2(@JvmField val a: j_2 = j_2())
