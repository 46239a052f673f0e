package r1

/** A drag stop message carrying the fling velocity [a] (packed floats). */
class t_2(@JvmField val a: Long)
