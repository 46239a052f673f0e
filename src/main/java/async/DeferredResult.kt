package async

/** The outcome of a request that has been applied: its value. */
class DeferredResult(@JvmField val value: Any?)
