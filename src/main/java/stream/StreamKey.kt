package stream

/** Identifies one stream of a camera graph. */
data class StreamKey(val value: Int)
