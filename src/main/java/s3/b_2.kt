package s3

import io.flutter.plugin.platform.c_2

/**
 * A drag's velocity tracker: [a] the time (ms) of the last sample, [b] and [c] the x and y axis
 * trackers.
 */
class b_2 {
    @JvmField
    var a: Long = 0L

    @JvmField
    var b: Any? = c_2()

    @JvmField
    var c: Any? = c_2()

    /** Records a position sample (floats packed x high, y low) at [time], by default the current time. */
    fun e(position: Long, time: Long = android.os.SystemClock.uptimeMillis()) {
        a = time
        (b as c_2).a(a, Float.fromBits((position ushr 32).toInt()))
        (c as c_2).a(a, Float.fromBits(position.toInt()))
    }
}
