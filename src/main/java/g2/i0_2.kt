package g2

/** The target of a tap: [a] handles a tap at a packed position. */
interface i0_2 {
    fun a(position: Long)
}
