package camera

/** The position of a state in its enum. */
object Ordinals {
    @JvmStatic
    fun ordinal(state: Any?): Int = (state as Enum<*>).ordinal
}
