package x

/** A frame that is told the values it must show: [n] sets [a]. */
open class e_2 {
    @JvmField
    @Volatile
    var a: Any? = null

    open fun n(value: Any?) {
        a = value
    }
}
