package androidx.lifecycle

/** Lifecycle helpers. */
object u0_2 {
    /** The state the owner's lifecycle is in now. */
    @JvmStatic
    fun g(owner: f1_2): Lifecycle.State = owner.lifecycle.currentState
}
