package s3

/** A drag's velocity tracker: [a] the time of the last sample, [b] and [c] the x and y axis trackers, [d] the samples of the current drag. */
class b_2 {
    @JvmField
    var a: Long = 0L

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    val d: MutableList<Long> = ArrayList()

    /** Records a position sample (packed floats). */
    fun e(position: Long) {
        a = System.nanoTime()
        d.add(position)
    }
}
