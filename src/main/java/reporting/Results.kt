package reporting

/** Result helpers. */
object Results {
    /** Closes [value] when it is closeable; a close failure is added to [cause] if there is one, else thrown. */
    @JvmStatic
    fun release(value: Any?, cause: Throwable?) {
        val closeable = value as? AutoCloseable ?: return
        try {
            closeable.close()
        } catch (failure: Throwable) {
            if (cause == null) throw failure
            cause.addSuppressed(failure)
        }
    }
}
