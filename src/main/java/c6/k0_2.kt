package c6

/** The files that open data stores use: [c] their absolute paths, guarded by [d]. */
object k0_2 {
    @JvmField
    val d: Any = Any()

    @JvmField
    val c: MutableSet<String> = LinkedHashSet()
}
