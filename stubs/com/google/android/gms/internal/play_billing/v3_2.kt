// Stand-in for Play Billing's log-event envelope builder.
package com.google.android.gms.internal.play_billing

class v3_2(message: w3_2) : v1_2(message) {
    override fun copy(message: Any?): Any = (message as w3_2).copy()

    fun c(info: o3_2) {
        b()
        (b as w3_2).info = info
    }
}
