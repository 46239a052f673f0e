package y2

/**
 * A node in a chain of modifier nodes: [node] is the chain's head, children follow through
 * `getChild`, and kind sets say which roles (bit 0x400: focus) a node and its descendants have.
 */
open class q_2(private val kindSet: Int) {
    @JvmField var node: q_2 = this
    @JvmField var isAttached: Boolean = true
    @JvmField var child: q_2? = null
    @JvmField var aggregateChildKindSet: Int = kindSet

    fun `getKindSet$ui_release`(): Int = kindSet

    fun `getChild$ui_release`(): q_2? = child

    fun `getAggregateChildKindSet$ui_release`(): Int = aggregateChildKindSet
}
