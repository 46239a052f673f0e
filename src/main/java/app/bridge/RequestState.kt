package app.bridge

/** State of a submitted capture request. */
class RequestState(@JvmField var aborted: Boolean = false)
