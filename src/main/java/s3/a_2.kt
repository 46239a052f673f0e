package s3

/** One velocity sample: [b] at time [a] (ms). */
class a_2(@JvmField val a: Long, @JvmField val b: Float)
