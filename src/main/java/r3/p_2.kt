package r3

/**
 * A pointer change: id [a], time [b] in ms, position [c] (packed floats), [d] pressed now and [e]
 * before, pointer type [i] (1 touch, 2 mouse, 3 stylus, 4 eraser); [a] consumes it, [b] tells whether it is consumed.
 */
class p_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Boolean,
    @JvmField val i: Int,
    @JvmField val e: Boolean = false,
) {
    private var consumed = false

    fun a() {
        consumed = true
    }

    fun b(): Boolean = consumed
}
