package r1

/**
 * A draggable node: [b] runs its drags one at a time, [e] tracks how they end; [j] is true while
 * a drag runs and [h_2] while one is pending.
 */
open class j_2(@JvmField val b: k1_2 = k1_2(), @JvmField val e: Tracker = Tracker()) {
    @JvmField
    var j: Boolean = false

    @JvmField
    var h_2: Boolean = false

    /** Counts the drags that finished ([a], through [e]) and that ended ([d], through [b] with cause [c]). */
    class Tracker {
        @JvmField
        var a: Int = 0

        @JvmField
        var c: Throwable? = null

        @JvmField
        var d: Int = 0

        fun e() {
            a++
        }

        fun b(cause: Throwable?) {
            c = cause
            d++
        }
    }
}
