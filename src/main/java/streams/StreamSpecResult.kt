package streams

/** Suggested stream specs per use case and the highest frame rate they allow. */
class StreamSpecResult(@JvmField val maxSupportedFrameRate: Int, @JvmField val specs: Map<Any?, Any?>)
