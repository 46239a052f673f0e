package encoder

/** An encoder failure: a message and its cause. */
class EncoderError(message: String?, cause: Throwable?) : Exception(message, cause)
