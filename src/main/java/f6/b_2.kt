package f6

/** Mutable preferences: [a] maps keys to values; [b] guards a change (refused once frozen, [c]). */
class b_2(@JvmField val a: MutableMap<d_2, Any?> = LinkedHashMap()) {
    @JvmField
    @Volatile
    var c: Boolean = false

    fun b() {
        check(!c) { "Do mutate preferences once returned to DataStore." }
    }
}
