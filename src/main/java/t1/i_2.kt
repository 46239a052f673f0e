package t1

/** The end of the interaction [a]. */
class i_2(@JvmField val a: h)
