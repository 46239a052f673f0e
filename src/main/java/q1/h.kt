package q1

/** Image state values; [a] is the idle state a holder returns to. */
object h {
    @JvmField
    val a: Any = Idle

    private object Idle : imagestate.ImageLoadState() {
        override fun toString(): String = "Idle"
    }
}
