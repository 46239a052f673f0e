// Stand-in for Play Billing's message builder base (copy-on-write builder of a log message).
package com.google.android.gms.internal.play_billing

abstract class v1_2(message: Any) {
    /** The message being built. */
    @JvmField
    var b: Any? = message

    private var owned = false

    protected abstract fun copy(message: Any?): Any

    /** Makes [b] a private copy before it is changed. */
    fun b() {
        if (!owned) {
            b = copy(b)
            owned = true
        }
    }

    /** Returns the built message; later changes go to a new copy. */
    fun a(): Any? {
        owned = false
        return b
    }
}
