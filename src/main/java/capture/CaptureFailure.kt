package capture

/** A failed capture, with its error code. */
class CaptureFailure(@JvmField val code: Int, message: String, cause: Throwable?) : Exception(message, cause)
