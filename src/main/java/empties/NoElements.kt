/*
 * A shared empty set whose iterator comes from the empty list.
 */
package empties

/** The empty set. */
object NoElements : AbstractSet<Any?>() {
    override val size: Int
        get() = 0

    override fun iterator(): Iterator<Any?> = NoItems.iterator()
}
