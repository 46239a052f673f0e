/*
 * A shared empty list: its size is zero, so every get throws with the index asked for.
 */
package empties

/** The empty list. */
object NoItems : AbstractList<Any?>() {
    override val size: Int
        get() = 0

    override fun get(index: Int): Any? = throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")
}
