package u2

/** A composable lambda with group key [a]: runs [b] with (composer, changed); [c] tells whether it is tracked. */
class a_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Boolean) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = (b as Function2<Any?, Any?, Any?>).invoke(composer, changed)
}
