// Stand-in for Play Billing's API-call log event.
package com.google.android.gms.internal.play_billing

data class k3_2(@JvmField val apiType: Int)
