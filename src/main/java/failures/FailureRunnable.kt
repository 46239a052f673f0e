package failures

import fonts.FontRequestCallback

/** Tells a font callback that its request failed with [reason]. */
class FailureRunnable(
    @JvmField val callback: FontRequestCallback,
    @JvmField val reason: Int,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        callback.onTypefaceRequestFailed(reason)
    }
}
