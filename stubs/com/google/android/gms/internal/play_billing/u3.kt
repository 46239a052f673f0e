// Stand-in for Play Billing's failure-details log message.
package com.google.android.gms.internal.play_billing

data class u3(@JvmField var flag: Boolean = false) {
    fun l(): s3_2 = s3_2(this)

    companion object {
        @JvmStatic
        fun q(details: u3, flag: Boolean) {
            details.flag = flag
        }
    }
}
