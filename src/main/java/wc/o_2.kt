package wc

/** Channel result helpers. */
object o_2 {
    /** The value of a successful read; a failed one throws its close cause. */
    @JvmStatic
    fun a(result: Any?): Any? {
        if (result is n_2) throw result.a ?: IllegalStateException("Trying to call 'getOrThrow' on a failed channel result")
        return result
    }
}
