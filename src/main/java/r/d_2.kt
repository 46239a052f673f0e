package r

/** An owner of a torch; [c] controls it. */
interface d_2 {
    val c: t.d2_2
        get() = t.d2_2.of(this)
}
