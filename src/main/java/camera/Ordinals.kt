package camera

/** The position of a state in its order: an enum's ordinal, or the state number itself. */
object Ordinals {
    @JvmStatic
    fun ordinal(state: Any?): Int = (state as? Enum<*>)?.ordinal ?: state as Int
}
