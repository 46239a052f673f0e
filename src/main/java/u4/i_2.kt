package u4

/** An integer rectangle: left [a], top [b], right [c], bottom [d]. */
data class i_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
