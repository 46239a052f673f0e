package shared

/** Told when submitted captures complete. */
fun interface CaptureListener {
    fun onCaptureCompleted(requests: List<*>)
}
