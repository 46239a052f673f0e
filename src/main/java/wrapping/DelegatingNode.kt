package wrapping

/** A node that hands lookups to the node it wraps. */
interface DelegatingNode : nodes.NodeDelegate {
    fun unwrap(): nodes.NodeDelegate
}
