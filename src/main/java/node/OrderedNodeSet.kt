package node

import java.util.TreeSet

/** Layout nodes sorted by [comparator]. */
class OrderedNodeSet(comparator: Comparator<LayoutItem>) : TreeSet<LayoutItem>(comparator)
