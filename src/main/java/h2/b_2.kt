package h2

/** A layer that can be marked to be drawn again. */
open class b_2 {
    @JvmField var invalidated: Boolean = false
}
