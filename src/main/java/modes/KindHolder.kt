package modes

/** Holds a kind code. */
class KindHolder(@JvmField val kind: Int)
