package batching

/** A batch of items; filters may remove some. */
class ItemBatch(@JvmField val items: MutableList<Any?>)
