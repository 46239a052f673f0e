package stream

/** The streams a camera graph configured. */
class StreamRegistry
