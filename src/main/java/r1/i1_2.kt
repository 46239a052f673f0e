package r1

/** Follows a drag into [a], the drag state. */
class i1_2(@JvmField val a: State) {
    /** The drag state: [a] its flags, [b] the running job, [g] the source, [h] the direct consumer, [j] the job's context. */
    class State(@JvmField val a: Flags) {
        @JvmField var b: Job? = null
        @JvmField var g: Int = 0
        @JvmField var h: ((Long, Int) -> Any?)? = null
        @JvmField var j: Any? = null
    }

    /** Whether a drag is in progress ([c]) or a fling is ([b]). */
    interface Flags {
        fun c(): Boolean

        fun b(): Boolean
    }

    /** A running drag job that takes deltas. */
    fun interface Job {
        fun b(delta: Long, source: Int, context: Any?)
    }
}
