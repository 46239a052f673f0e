package shared

/** The options a capture runs with. */
class CaptureOptions(@JvmField val options: Map<String, Any?>)
