package a1

/** A source that holds a value [b] (a view, or what a fetch reads). */
open class k0_2(@JvmField val b: Any?)
