package r1

/** Drag callbacks of a node: kind 0 reports a cancel, kind 1 tells whether to wait for touch slop. */
class d0_2(private val node: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val drag = node as i0_2
        if (kind == 1) return !drag.h
        drag.g?.f(DragEvent(3, 0L))
        return Unit
    }
}
