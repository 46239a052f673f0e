package o

import android.hardware.camera2.CameraCharacteristics

/** Camera capability helpers. */
object b_2 {
    /** The AE mode to use: [desired] when supported, else ON (1) when supported, else OFF (0). */
    @JvmStatic
    fun n0(characteristics: CameraCharacteristics?, desired: Int): Int {
        val modes = characteristics?.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES)?.toList() ?: listOf(1)
        return if (desired in modes) desired else if (1 in modes) 1 else 0
    }

    /** The supported AF modes. */
    @JvmStatic
    fun j0(characteristics: CameraCharacteristics?): List<Int> =
        characteristics?.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)?.toList() ?: listOf(0)

    /** The supported AWB modes. */
    @JvmStatic
    fun k0(characteristics: CameraCharacteristics?): List<Int> =
        characteristics?.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES)?.toList() ?: listOf(0)

    /** A list of two values, for a key that now has more than one. */
    @JvmStatic
    fun r0(first: Any?, second: Any?): MutableList<Any?> = mutableListOf(first, second)
}
