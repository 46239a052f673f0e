package rc

/** String search helpers. */
object j_2 {
    /** The index of [other] in [receiver] from the start, case-sensitive; -1 when absent. */
    @JvmStatic
    fun r0(mask: Int, receiver: CharSequence, other: String): Int = receiver.indexOf(other)
}
