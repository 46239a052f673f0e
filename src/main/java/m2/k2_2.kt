package m2

/** A readable state. */
interface k2_2 {
    fun getValue(): Any?
}
