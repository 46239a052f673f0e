package keys

/** Gives the key of an item. */
fun interface KeySelector {
    fun keyOf(item: Any?): Any?
}
