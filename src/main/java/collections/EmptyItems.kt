/*
 * A shared empty read-only list, exposed as a Java static field.
 */
package collections

object EmptyItems {
    @JvmField val list: List<Any?> = emptyList()
}
