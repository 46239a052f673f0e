package mapping

/** What a mapping runs in. */
class MappingContext
