package r1

/** A drag step: [a] the distance dragged. */
class e_2(@JvmField val a: Float)
