package rc

/** String tests (kotlin.text). */
object q_2 {
    /** Whether [s] starts with [prefix]. */
    @JvmStatic
    fun e0(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
}
