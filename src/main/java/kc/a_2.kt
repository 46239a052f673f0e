package kc

import kotlin.math.roundToInt

/** Number rounding helpers. */
object a_2 {
    @JvmStatic
    fun L(value: Float): Int = value.roundToInt()
}
