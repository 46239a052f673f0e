package modifier

/** A node of a modifier chain: its kind bits, the next node, and the coordinator that places it. */
open class ChainNode(@JvmField val kindSet: Int) {
    @JvmField var child: ChainNode? = null

    @JvmField var coordinator: Any? = null

    /** The kind bits of this node and every node after it. */
    val aggregateChildKindSet: Int
        get() {
            var kinds = 0
            var node: ChainNode? = this
            while (node != null) {
                kinds = kinds or node.kindSet
                node = node.child
            }
            return kinds
        }
}
