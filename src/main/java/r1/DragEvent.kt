package r1

/** A drag event sent on a drag node's channel: kind 0 started at [a], 1 moved by [a], 3 cancelled (a stop is an [r1.t_2]). */
data class DragEvent(@JvmField val kind: Int, @JvmField val a: Long)
