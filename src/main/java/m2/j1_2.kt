package m2

/** A frame clock over the Choreographer [b]. */
class j1_2(@JvmField val b: Any?)
