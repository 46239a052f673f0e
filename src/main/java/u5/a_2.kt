package u5

/** A recomposition target: [a] records each value it is handed; [b] the latest. */
class a_2 {
    @JvmField
    val c: MutableList<Any?> = java.util.Collections.synchronizedList(ArrayList())

    @Volatile
    @JvmField
    var b: Any? = null

    fun a(value: Any?) {
        b = value
        c.add(value)
    }
}
