package capture

/** A capture to submit: its template and the surfaces it goes to. */
class CaptureConfig(@JvmField val template: Int, @JvmField val surfaces: List<Any?>)
