package support

/** String concatenations shared by several callers. */
object StringOutlines {
    @JvmStatic
    fun wrap(prefix: String, value: Int, suffix: Char): String = prefix + value + suffix

    @JvmStatic
    fun prepend(value: Int, prefix: String): String = prefix + value
}
