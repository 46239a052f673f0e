package supplier

/** Gives a value each time it is asked. */
fun interface Supplier {
    fun get(): Any?
}
