// Stand-in for Play Billing's failure-event builder.
package com.google.android.gms.internal.play_billing

class d3_2(message: e3_2) : v1_2(message) {
    override fun copy(message: Any?): Any = (message as e3_2).copy()
}
