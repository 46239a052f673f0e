package y2

/** A running session: [a] its job, [b] the value made for it. */
class t_2(@JvmField val a: kotlinx.coroutines.Job, @JvmField val b: Any?)
