package l4

/** A font synthesis setting: [a] bit 1 weight, bit 2 style. */
class z_2(@JvmField val a: Int)
