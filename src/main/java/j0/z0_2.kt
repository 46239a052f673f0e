package j0

/** A set of modes to apply: [a]. */
class z0_2(@JvmField val a: Set<*>)
