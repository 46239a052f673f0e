// Stand-in for Play Billing's internal logger.
package com.google.android.gms.internal.play_billing

import android.util.Log

object x_2 {
    @JvmStatic
    fun i(tag: String, message: String, error: Throwable) {
        Log.w(tag, message, error)
    }
}
