// Stand-in for Play Billing's client-info log message (sticky response code and elapsed time).
package com.google.android.gms.internal.play_billing

data class o3_2(@JvmField var code: Int = 0, @JvmField var elapsedMillis: Long = 0L) {
    fun l(): n3_2 = n3_2(this)

    companion object {
        @JvmStatic
        fun C(info: o3_2, code: Int) {
            info.code = code
        }

        @JvmStatic
        fun E(info: o3_2, elapsedMillis: Long) {
            info.elapsedMillis = elapsedMillis
        }
    }
}
