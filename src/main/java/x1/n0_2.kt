package x1

/** An owner of the items in [c]. */
class n0_2 {
    @JvmField val c: MutableCollection<Any?> = LinkedHashSet()
}
