package j0

import android.util.Range

/** A use case's stream settings: [g] the frame-rate range and mode. */
class i2_2(@JvmField val g: Settings) {
    /** [a] gives the target frame-rate range; [c] is the stabilization mode (-1 when unset). */
    class Settings(private val range: Range<Int>, @JvmField val c: Int) {
        fun a(): Range<Int> = range
    }
}
