package locals

/** A value a composition provides to the functions inside it, looked up by this key. */
class UiLocal(@JvmField val name: String) {
    override fun toString(): String = "CompositionLocal $name"
}

object UiLocals {
    @JvmField val density = UiLocal("LocalDensity")
}
