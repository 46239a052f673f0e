package handlers

/** A node that answers a lookup by key. */
interface KeyedNode : nodes.NodeDelegate {
    fun lookup(key: kotlin.jvm.internal.e_2): Any?
}
