package p1

/** Drag-end callback (kind 2): reports the stop with the drag's velocity (packed x, y in px/s) to the node and resets the tracker. */
class z_2(private val tracker: Any?, private val kind: Int, private val node: Any?) : ic.c_2 {
    override fun invoke(p1: Any?): Any? {
        val samples = tracker as s3.b_2
        val x = (samples.b as io.flutter.plugin.platform.c_2).c(Float.MAX_VALUE)
        val y = (samples.c as io.flutter.plugin.platform.c_2).c(Float.MAX_VALUE)
        samples.b = io.flutter.plugin.platform.c_2()
        samples.c = io.flutter.plugin.platform.c_2()
        samples.d.clear()
        samples.a = 0L
        val velocity = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        (node as r1.i0_2).g?.f(r1.DragEvent(2, velocity))
        return ub.z_2.a
    }
}
