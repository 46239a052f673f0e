package x

/** An owner of snapshots [e]. */
class v_2(@JvmField val e: Iterable<d1_2>)
