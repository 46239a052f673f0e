package batching

/** Trims a batch and tells whether two items share a key. */
interface BatchFilter {
    fun rebuildCounts(messages: ItemBatch)

    fun isSameKey(first: Any?, other: Any?): Boolean
}
