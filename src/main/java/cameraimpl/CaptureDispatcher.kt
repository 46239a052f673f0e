package cameraimpl

import shared.CaptureListener

/** Submits capture requests to the camera, which here completes them at once. */
class CaptureDispatcher {
    @JvmField val submitted = ArrayList<Any?>()

    fun submit(requests: List<*>, listener: CaptureListener?) {
        submitted.addAll(requests)
        listener?.onCaptureCompleted(requests)
    }

    fun submitCallback(requests: List<*>, listener: emoji.CompletionListener?) {
        submitted.addAll(requests)
        listener?.onComplete()
    }
}
