package d3

/** A focus target node; [o0] gives its focus properties. */
open class v_2(@JvmField val canFocus: Boolean) : y2.q_2(0x400) {
    @JvmField var focused: Boolean = false

    fun o0(): FocusProperties = FocusProperties(canFocus)

    /** Whether the target can take focus itself. */
    class FocusProperties(@JvmField val a: Boolean)
}
