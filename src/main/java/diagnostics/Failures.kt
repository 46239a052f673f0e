package diagnostics

/** Raises an internal failure as an IllegalStateException. */
object Failures {
    @JvmStatic
    fun raise(message: String) {
        throw IllegalStateException(message)
    }
}
