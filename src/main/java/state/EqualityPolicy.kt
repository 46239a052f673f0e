package state

/** Decides whether a new state value counts as unchanged. */
fun interface EqualityPolicy {
    fun equivalent(a: Any?, b: Any?): Boolean

    companion object {
        @JvmField
        val STRUCTURAL = EqualityPolicy { a, b -> a == b }
    }
}
