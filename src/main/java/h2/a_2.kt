package h2

/** Holds a switch state in [j]. */
class a_2(@JvmField val j: q1.ValueCell)
