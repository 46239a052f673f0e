package o1

/** Holds the animation defaults [a]. */
object f_2 {
    @JvmField
    val a: n0_2 = n0_2()
}
