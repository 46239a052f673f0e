package androidx.fragment.app

/** The transition implementation in use. */
object v1_2 {
    @JvmField val a: a2_2 = a2_2()
}
