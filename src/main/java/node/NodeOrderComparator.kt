package node

/** Orders layout nodes by depth (kind 1), then by identity so that distinct nodes never tie. */
class NodeOrderComparator(@JvmField val kind: Int) : Comparator<LayoutItem> {
    override fun compare(a: LayoutItem, b: LayoutItem): Int {
        val byDepth = a.depth.compareTo(b.depth)
        if (byDepth != 0) return byDepth
        return System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}
