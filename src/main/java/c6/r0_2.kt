package c6

/** A message to a store: [a] the transform, [b] the reply. */
class r0_2(@JvmField val a: Any?, @JvmField val b: uc.r_2)
