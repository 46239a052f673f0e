package sc

/** Check failures that end the current call. */
object d_2 {
    @JvmStatic fun q(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun f(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun o(value: Any?, suffix: String, prefix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
}
