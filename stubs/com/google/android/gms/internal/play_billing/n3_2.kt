// Stand-in for Play Billing's client-info message builder.
package com.google.android.gms.internal.play_billing

class n3_2(message: o3_2) : v1_2(message) {
    override fun copy(message: Any?): Any = (message as o3_2).copy()
}
