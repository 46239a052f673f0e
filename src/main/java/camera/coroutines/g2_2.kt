package camera.coroutines

/** Drag-start callback (kind 6): records the start position on the tracker and reports the start to the node. */
class g2_2(private val node: Any?, private val kind: Int, private val tracker: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val samples = tracker as s3.b_2
        samples.e(p1 as Long)
        (node as r1.i0_2).g?.f(r1.DragEvent(0, p1))
        return Unit
    }
}
