package r1

/** A drag event sent on a drag node's channel: kind 0 started at [a], 1 moved by [a], 2 stopped with velocity [a], 3 cancelled. */
data class DragEvent(@JvmField val kind: Int, @JvmField val a: Long)
