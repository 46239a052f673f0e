package collection

/** A map whose values are disposed of together. */
open class ValueMap<K, V> : LinkedHashMap<K, V>()
