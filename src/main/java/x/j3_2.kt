package x

/** A paywall hook: [a] is told the result of a purchase flow (null when there is none), kept in [b]. */
open class j3_2 {
    @JvmField
    @Volatile
    var b: Any? = null

    @JvmField
    @Volatile
    var c: Int = 0

    open fun a(result: Any?) {
        b = result
        c++
    }
}
