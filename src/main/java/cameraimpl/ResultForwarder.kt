package cameraimpl

/** Hands a capture's results, or its error, to a callback. */
class ResultForwarder(@JvmField val callback: ResultCallback) {
    interface ResultCallback {
        fun onResult(results: List<*>?)

        fun onError(error: Throwable)
    }
}
