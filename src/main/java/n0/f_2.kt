package n0

/** Argument check failures. */
object f_2 {
    @JvmStatic
    fun o0(message: String): Nothing = throw IllegalArgumentException(message)
}
