package node

import modifier.ChainNode

/** A chain node that delegates to a chain of its own, starting at [firstDelegate]. */
class DelegatingItem(@JvmField val firstDelegate: ChainNode?) : ChainNode(firstDelegate?.aggregateChildKindSet ?: 0)
