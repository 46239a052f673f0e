package androidx.lifecycle

/** Follows a live value. */
fun interface d0_2 {
    fun a(value: Any?)
}
