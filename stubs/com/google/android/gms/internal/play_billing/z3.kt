// Stand-in for Play Billing's user-action log event.
package com.google.android.gms.internal.play_billing

data class z3(@JvmField val action: Int)
