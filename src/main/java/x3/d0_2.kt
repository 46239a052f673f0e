package x3

/** A layout node with its modifier [a]. */
class d0_2 {
    @JvmField var a: y2.r_2? = null

    fun b0(modifier: y2.r_2) {
        a = modifier
    }
}
