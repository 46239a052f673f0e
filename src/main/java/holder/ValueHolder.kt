package holder

/** Holds values by key; null until the first is put. */
class ValueHolder<V> {
    @JvmField var values: collection.ValueMap<String, V>? = null
}
