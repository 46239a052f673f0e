package batching

/** What a node shows. */
data class ContentSpec(val content: Any?)
