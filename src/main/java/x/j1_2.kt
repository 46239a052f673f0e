package x

/** The opened state; [a] is the opened device. */
class j1_2(@JvmField val a: Any?) : g1_2()
