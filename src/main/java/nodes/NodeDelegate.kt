package nodes

/** A node that answers lookups itself or through the node it wraps. */
interface NodeDelegate
