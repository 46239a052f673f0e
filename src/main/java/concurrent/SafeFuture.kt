package concurrent

/** The future a [Completer] completes; cancelling it tells the completer's cancellation future. */
class SafeFuture(private val completer: Completer) : ResolvableFuture() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        val cancelled = super.cancel(mayInterruptIfRunning)
        if (cancelled) completer.cancellationFuture?.set(null)
        return cancelled
    }

    override fun toString(): String = "SafeFuture@" + Integer.toHexString(hashCode()) + "[tag=" + completer.tag + "]"
}
