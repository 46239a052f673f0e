package intervals

/** An entry stored under an int key. */
open class KeyedEntry(@JvmField val key: Int, @JvmField val value: Any?)
