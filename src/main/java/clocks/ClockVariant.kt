package clocks

import android.os.SystemClock

/** A clock picked by number: 3 is the monotonic clock since boot, 4 the wall clock (ms). */
class ClockVariant(@JvmField val kind: Int) {
    fun getTime(): Long = if (kind == 3) SystemClock.elapsedRealtime() else System.currentTimeMillis()
}
