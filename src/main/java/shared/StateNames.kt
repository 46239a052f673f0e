package shared

/** The printable name of a state. */
object StateNames {
    @JvmStatic
    fun nameOf(state: Any?): String = (state as? Enum<*>)?.name ?: state.toString()
}
