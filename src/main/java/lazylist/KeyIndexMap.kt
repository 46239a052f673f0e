package lazylist

/** The key of each item index; an index without a key of its own gets a DefaultItemKey. */
class KeyIndexMap(private val keys: Map<Int, Any>) {
    fun getKey(index: Int): Any = keys[index] ?: DefaultItemKey(index)
}
