package values

/** A value with its name. */
class NamedValue(@JvmField val name: String, @JvmField val value: Any?)
