/*
 * A shared frame-rate constant: the range from 0 to 0.
 */
package core

import android.util.Range

object StreamSettings {
    @JvmField
    val UNSPECIFIED_FRAME_RATE: Range<Int> = Range(0, 0)
}
