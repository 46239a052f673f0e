package support

/** A key to value store, empty when made. */
class ValueStore {
    @JvmField
    val values = HashMap<Any?, Any?>()
}
