package node

import collection.GrowableVector
import modifier.ChainNode

/** A node of the layout tree, [depth] levels below the root. */
class LayoutItem(@JvmField val depth: Int) {
    /** The layout state (5 is idle) and whether a measure or a layout is pending. */
    class LayoutState {
        @JvmField var state: Int = 5
        @JvmField var pendingPrimary: Boolean = false
        @JvmField var pendingSecondary: Boolean = false
    }

    /** The node's modifier chain. */
    class Nodes {
        @JvmField var head: ChainNode? = null
    }

    @JvmField val layoutState = LayoutState()

    @JvmField val nodes = Nodes()

    @JvmField var excluded: Boolean = false

    @JvmField var placed: Boolean = true

    @JvmField var attached: Boolean = false

    @JvmField var refreshPending: Boolean = false

    private val children = GrowableVector(arrayOfNulls<LayoutItem>(16))

    fun isEligible(): Boolean = placed

    fun isAttached(): Boolean = attached

    fun children(): GrowableVector<LayoutItem> = children
}
