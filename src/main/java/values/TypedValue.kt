package values

/** A value with its type. */
class TypedValue(@JvmField val type: Class<*>?, @JvmField val value: Any?)
