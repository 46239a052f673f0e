package preconditions

object Preconditions {
    /** Throws IllegalStateException with the message when the condition is false. */
    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
