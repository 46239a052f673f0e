package runtime

/** When two values of a [MutableValue] count as the same. */
class SharedToken private constructor(private val structural: Boolean) {
    fun equivalent(a: Any?, b: Any?): Boolean = if (structural) a == b else a === b

    companion object {
        @JvmField val equalityPolicy = SharedToken(true)
    }
}
