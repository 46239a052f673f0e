package app.bridge

import capture.CaptureFailure

/** A capture failure reported for one request id (-1 when unknown). */
data class CaptureError(@JvmField val requestId: Int, @JvmField val failure: CaptureFailure)
