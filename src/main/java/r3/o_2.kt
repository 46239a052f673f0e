/*
 * Tests pointer ids; a is true only when both ids are equal.
 */
package r3

/** Pointer ids. */
object o_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
