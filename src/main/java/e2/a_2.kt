package e2

/** Shared values of the text-input owners; [b] is the value handed to the frame callback. */
object a_2 {
    @JvmField
    val b: Any? = Unit
}
