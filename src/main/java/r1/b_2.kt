package r1

/** Hands items to its delegate [a]. */
class b_2(@JvmField val a: Delegate) {
    fun interface Delegate {
        fun n(item: i_2)
    }
}
