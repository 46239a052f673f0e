package c

/** A switch that can be turned on or off. */
open class c_2 {
    @JvmField var a: Boolean = false

    fun e(enabled: Boolean) {
        a = enabled
    }
}
