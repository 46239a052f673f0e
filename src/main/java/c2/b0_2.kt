package c2

import kotlin.jvm.internal.Ref

/**
 * Frame callbacks. Kind 3: for a frame time in ns, reads the duration scale of [d] into [c] and
 * moves the animation [b] to its play time: the override in state [a] when set, the end when the
 * scale is 0, else the time since its first frame divided by the scale.
 */
class b0_2(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val frame = p1 as Long
        val scale = o1.e_2.m((d as uc.a0_2).u())
        (c as Ref.FloatRef).element = scale
        val target = b as o1.g0_2
        if (target.c == Long.MIN_VALUE) target.c = frame
        val override = (a as m2.k2_2).getValue() as Long?
        val play = override ?: if (scale == 0f) Long.MAX_VALUE else ((frame - target.c) / scale).toLong()
        target.b(play)
        return Unit
    }
}
