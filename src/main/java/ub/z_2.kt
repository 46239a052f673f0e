package ub

/** The unit value every finished body returns. */
object z_2 {
    @JvmField val a: Unit = Unit
}
