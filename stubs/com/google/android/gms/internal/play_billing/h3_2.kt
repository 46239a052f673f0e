// Stand-in for Play Billing's success log event.
package com.google.android.gms.internal.play_billing

data class h3_2(@JvmField val operation: Int)
