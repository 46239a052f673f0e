package a0

/** A capture session: [i] prepares it to wait for results, [k] submits requests into [a]; once closed it takes none. */
open class c_2 : AutoCloseable {
    @JvmField
    val a: MutableList<Any?> = ArrayList()

    @JvmField
    var b: Boolean = false

    @Volatile
    @JvmField
    var c: Boolean = false

    fun i() {
        b = true
    }

    fun k(requests: List<*>) {
        check(!c) { "Session is closed" }
        a.addAll(requests)
    }

    override fun close() {
        c = true
    }
}
