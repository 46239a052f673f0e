// Stand-in for Play Billing's failure log event (response code, reason and details).
package com.google.android.gms.internal.play_billing

data class e3_2(@JvmField var responseCode: Int = 0, @JvmField var reason: Int = 0, @JvmField var details: u3 = u3()) {
    fun l(): d3_2 = d3_2(this)

    fun u(): u3 = details

    companion object {
        @JvmStatic
        fun p(event: e3_2, details: u3) {
            event.details = details
        }
    }
}
