// Stand-in for a Play Billing library holder class: a flag shared by the audio switch parts.
package com.google.android.gms.internal.play_billing

/** A shared flag; the audio switch uses it to mark that the device list changed. */
class a_2(@JvmField @Volatile var a: Boolean)
