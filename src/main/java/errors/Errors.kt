/*
 * Static helpers that throw and never return; typed Nothing, they can stand where an expression is
 * expected.
 */
package errors

/** Helpers that always throw the named exception. */
object Errors {
    @JvmStatic
    fun throwIllegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgumentNoMessage(): Nothing = throw IllegalArgumentException()

    @JvmStatic
    fun throwIndexOutOfBounds(message: String?): Nothing = throw IndexOutOfBoundsException(message)

    @JvmStatic
    fun throwIllegalState(message: String?): Nothing = throw IllegalStateException(message)

    /**
     * The same as throwIllegalState, an IllegalStateException with the given message.
     */
    @JvmStatic
    fun illegalState(message: String?): Nothing = throw IllegalStateException(message)
}
