package r1

/** Tap-gesture helpers; [a] is the press handler that does nothing. */
object w1_2 {
    @JvmField
    val a: ic.c_2 = object : ic.c_2 {
        override fun invoke(p1: Any?): Any? = ub.z_2.a
    }
}
