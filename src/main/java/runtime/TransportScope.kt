package runtime

/** Where a transport's events go: the destination name. */
data class TransportScope(@JvmField val destination: String)
