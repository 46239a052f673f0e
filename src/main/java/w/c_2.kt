package w

/** A claim: [a] the value it carries. */
class c_2(@JvmField val a: Any?)
