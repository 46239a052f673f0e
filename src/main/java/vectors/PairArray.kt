package vectors

/** Entries sorted by key; the first [size] slots of [content] are in use. */
class PairArray(@JvmField var content: Array<Any?>, @JvmField var size: Int)
