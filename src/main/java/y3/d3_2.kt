package y3

/** Content lambda group; kind 1 runs the wrapper's content with (composer, changed) unless it was disposed. */
class d3_2(@JvmField val a: e3_2, @JvmField val b: Function2<Any?, Any?, Any?>, @JvmField val c: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (!a.c) b.invoke(composer, changed)
        return Unit
    }
}
