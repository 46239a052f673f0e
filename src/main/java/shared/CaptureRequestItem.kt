package shared

/** A capture request of a type (-1 when it has none of its own). */
class CaptureRequestItem(@JvmField val requestType: Int)
