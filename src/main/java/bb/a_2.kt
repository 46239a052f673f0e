package bb

/** An owner of an animated value [c]. */
class a_2(@JvmField val c: o1.d_2)
