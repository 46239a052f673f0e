package c2

/** A gesture callback; kind 1 forwards a tap position to its [g2.i0_2] target. */
class z_2(private val target: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (target as g2.i0_2).a(p1 as Long)
        return Unit
    }
}
