package strings

object StringConcat {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun prefixed(value: Int, prefix: String): String = prefix + value
}
