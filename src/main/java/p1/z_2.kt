package p1

/** Drag-end callback (kind 2): clears the tracker and reports the stop, with the last sample, to the node. */
class z_2(private val tracker: Any?, private val kind: Int, private val node: Any?) : ic.c_2 {
    override fun invoke(p1: Any?): Any? {
        val samples = tracker as s3.b_2
        val last = samples.d.lastOrNull() ?: 0L
        samples.d.clear()
        samples.a = 0L
        (node as r1.i0_2).g?.f(r1.DragEvent(2, last))
        return ub.z_2.a
    }
}
