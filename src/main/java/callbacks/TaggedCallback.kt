package callbacks

/** Callback group for channel replies; kind 9 keeps the reply result (Unit or a failure) of a fire-and-forget call. */
class TaggedCallback(@JvmField val kind: Int) : Function1<Any?, Any?> {
    @JvmField var result: Any? = null

    override fun invoke(p1: Any?): Any? {
        result = (p1 as ub.l_2).a
        return Unit
    }
}
