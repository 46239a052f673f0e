package stream

/** The streams a camera graph configured. */
class StreamRegistry(@JvmField val streams: MutableList<StreamKey>)
