package x

/** A snapshot told the values it must show: [n] sets [a]. */
open class d1_2 {
    @JvmField
    @Volatile
    var a: Any? = null

    open fun n(value: Any?) {
        a = value
    }
}
