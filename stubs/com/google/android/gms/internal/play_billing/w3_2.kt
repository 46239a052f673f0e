// Stand-in for Play Billing's log-event envelope: client info plus one event.
package com.google.android.gms.internal.play_billing

data class w3_2(@JvmField var info: o3_2? = null, @JvmField var event: Any? = null) {
    companion object {
        @JvmStatic
        fun q(): v3_2 = v3_2(w3_2())

        @JvmStatic
        fun r(message: w3_2, event: e3_2) {
            message.event = event
        }

        @JvmStatic
        fun s(message: w3_2, event: h3_2) {
            message.event = event
        }

        @JvmStatic
        fun t(message: w3_2, event: k3_2) {
            message.event = event
        }

        @JvmStatic
        fun v(message: w3_2, event: z3) {
            message.event = event
        }

        @JvmStatic
        fun p(message: w3_2, event: a4_2) {
            message.event = event
        }
    }
}
