// Stand-in for Play Billing's service-connection log event.
package com.google.android.gms.internal.play_billing

data class a4_2(@JvmField val state: Int)
