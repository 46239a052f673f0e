package mapping

/** What a mapping runs in. */
class MappingContext(@JvmField val values: Map<String, Any?>)
