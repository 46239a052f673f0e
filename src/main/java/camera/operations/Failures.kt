/*
 * Throws a NullPointerException with the message; returning Nothing lets it stand in any
 * expression.
 */
package camera.operations

object Failures {
    @JvmStatic
    fun throwNullPointer(message: String?): Nothing = throw NullPointerException(message)
}
