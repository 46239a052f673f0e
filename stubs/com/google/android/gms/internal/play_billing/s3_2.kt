// Stand-in for Play Billing's failure-details message builder.
package com.google.android.gms.internal.play_billing

class s3_2(message: u3) : v1_2(message) {
    override fun copy(message: Any?): Any = (message as u3).copy()
}
