package highspeed

import android.util.Range
import android.util.Size

/** The sizes a camera can stream at high speed. */
class HighSpeedResolver(sizes: () -> List<Size>) {
    /** Computed on first use. */
    class LazySizes(private val init: () -> List<Size>) {
        private val sizes by lazy { init() }

        fun getValue(): List<Size> = sizes
    }

    @JvmField
    val supportedSizes = LazySizes(sizes)

    companion object {
        @JvmField
        val DEFAULT_FRAME_RATE: Range<Int> = Range(120, 120)

        /** The sizes present in every list, in the order of the first. */
        @JvmStatic
        fun findCommonSizes(lists: List<*>): List<Size> {
            if (lists.isEmpty()) return emptyList()
            @Suppress("UNCHECKED_CAST")
            val all = lists as List<List<Size>>
            return all[0].filter { size -> all.all { it.contains(size) } }
        }
    }
}
