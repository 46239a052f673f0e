package concurrent

/** Completes a future from the code that does the work. */
class Completer {
    lateinit var future: SafeFuture
    @JvmField var cancellationFuture: ResolvableFuture? = null
    @JvmField var tag: Any? = null

    fun set(value: Any?): Boolean = future.set(value)

    fun setException(error: Throwable): Boolean = future.setException(error)

    companion object {
        /** A completer joined to its own future. */
        @JvmStatic
        fun create(tag: Any?): Completer {
            val completer = Completer()
            completer.cancellationFuture = ResolvableFuture()
            completer.future = SafeFuture(completer)
            completer.tag = tag
            return completer
        }
    }
}
