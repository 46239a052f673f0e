package e4

/** Setting keys. */
object r_2 {
    @JvmField val e: Any = "e"
}
