package i2

/** Drag callback (kind 7): records the new position on the tracker and reports the delta to the node. */
class e0_2(private val tracker: Any?, private val kind: Int, private val node: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (tracker as s3.b_2).e(p1 as Long)
        (node as r1.i0_2).g?.f(r1.DragEvent(1, p2 as Long))
        return Unit
    }
}
