package l4

/** A font style: [a] is 0 normal, 1 italic. */
class y_2(@JvmField val a: Int)
