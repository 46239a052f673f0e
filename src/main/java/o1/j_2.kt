package o1

/** An animation spec: [a] is its duration in milliseconds. */
open class j_2(@JvmField val a: Long = 300L)
