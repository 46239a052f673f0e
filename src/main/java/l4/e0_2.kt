package l4

/** A font weight [a] (1..1000). */
class e0_2(@JvmField val a: Int)
