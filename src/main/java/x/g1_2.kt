package x

/** A camera device state; [a] is the state before the device has opened. */
open class g1_2 {
    companion object {
        @JvmField
        val a: g1_2 = g1_2()
    }
}
