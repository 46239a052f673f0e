package node

import modifier.ChainNode

/** A chain node of kind 0x100 told its coordinator whenever its layout is refreshed. */
class RefreshableNode(private val onRefresh: (coordinator: Any?) -> Unit) : ChainNode(0x100) {
    fun refresh(coordinator: Any?) {
        onRefresh(coordinator)
    }
}
