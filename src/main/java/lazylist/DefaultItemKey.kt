package lazylist

/** The key of a list item that has none of its own: its index. */
class DefaultItemKey(@JvmField val index: Int) {
    override fun equals(other: Any?): Boolean = other is DefaultItemKey && other.index == index

    override fun hashCode(): Int = index

    override fun toString(): String = "DefaultItemKey(index=$index)"
}
