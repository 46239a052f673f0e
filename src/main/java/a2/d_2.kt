package a2

/** State readers; kind 27 gives the animation duration scale of scope [a]'s context. */
class d_2(private val a: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = o1.e_2.m((a as uc.a0_2).u())
}
