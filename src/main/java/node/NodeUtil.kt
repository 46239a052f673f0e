package node

import collection.GrowableVector
import modifier.ChainNode

object NodeUtil {
    /** The coordinator of [node] for a node of [kind], or null when the node is not of that kind. */
    @JvmStatic
    fun coordinatorFor(node: ChainNode, kind: Int): Any? = if (node.kindSet and kind != 0) node.coordinator else null

    /** Takes the last node off [stack]; null when there is none. */
    @JvmStatic
    fun popOrNull(stack: GrowableVector<ChainNode>?): ChainNode? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
}
