package pipeline

import kotlinx.coroutines.CompletableDeferred
import shared.CaptureOptions
import shared.CaptureRequestItem

/** The capture template a controller's requests go through; [mode] is its operating mode. */
class CaptureTemplate(@JvmField val controller: CaptureController) {
    @Volatile @JvmField var mode: Int = 0

    /** Every request submitted so far, in order. */
    @JvmField val submitted: MutableList<CaptureRequestItem> = java.util.Collections.synchronizedList(ArrayList())

    /** Submits [list] in the given capture mode; each request gets a deferred that completes with it once it is issued. */
    fun submit(
        list: List<CaptureRequestItem>,
        mode: Int,
        options: CaptureOptions,
        deviceInfo: Int,
        transformHint: Int,
        resolutionHint: Int,
    ): List<Any?> = list.map { request ->
        submitted.add(request)
        CompletableDeferred<Any?>(request)
    }
}
