package y3

/** View configuration values: [a] is the maximum fling velocity (px/s). */
open class p2_2(@JvmField val a: Float) {
    fun e(): Float = a
}
