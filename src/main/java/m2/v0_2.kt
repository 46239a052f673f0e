package m2

/** A frame callback; kind 0 ignores the frame time and gives its captured value. */
class v0_2(private val kind: Int, private val value: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = value
}
