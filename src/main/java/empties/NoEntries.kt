/*
 * An empty map whose entry set is the shared empty set, cast.
 */
package empties

/** The empty map. */
object NoEntries : AbstractMap<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    override val entries: Set<Map.Entry<Any?, Any?>>
        get() = NoElements as Set<Map.Entry<Any?, Any?>>
}
