package t

/** A capture pipeline: [f] takes the keys whose sessions are ready. */
class n0_2(@JvmField val f: Keys = Keys()) {
    /** The ready keys: [d] adds one; [a] lists them. */
    open class Keys {
        @JvmField
        val a: MutableList<Any?> = java.util.Collections.synchronizedList(ArrayList())

        open fun d(key: Any?) {
            a.add(key)
        }
    }
}
