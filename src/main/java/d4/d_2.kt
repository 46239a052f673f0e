package d4

/** A scroll-capture owner: [e] scrolls the content, [c] holds whether a capture is in progress. */
class d_2(@JvmField val e: Scroller, @JvmField val c: Flag) {
    /** Scrolls by a delta; [b] is the offset scrolled so far. */
    open class Scroller {
        @JvmField
        var b: Float = 0f

        /** Scrolls by [delta] and gives the amount consumed. */
        open fun b(delta: Float, cont: yb.c_2): Any? {
            b += delta
            return delta
        }
    }

    /** A Boolean state in [a]. */
    class Flag(@JvmField val a: State = State())

    class State {
        @Volatile
        var value: Boolean = false
    }
}
