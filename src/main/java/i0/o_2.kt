package i0

/** A text-input holder around the view [b]. */
open class o_2(@JvmField val b: Any?)
