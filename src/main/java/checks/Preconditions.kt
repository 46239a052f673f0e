/*
 * Static helpers for Java callers that always throw the named exception type.
 */
package checks

/** Failure helpers: each throws. */
object Preconditions {
    @JvmStatic
    fun illegalState(message: String) {
        throw IllegalStateException(message)
    }

    @JvmStatic
    fun illegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }
}
