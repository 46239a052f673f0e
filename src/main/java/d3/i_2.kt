package d3

/** Focus search directions. */
object i_2 {
    @JvmField val f: Int = 7
}
