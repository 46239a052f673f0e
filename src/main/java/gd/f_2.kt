package gd

/** A scope of named values, and the key [k] it looks up. */
class f_2(@JvmField val a: Map<Any?, Any?>, @JvmField val k: Any?)
