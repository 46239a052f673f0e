package mapping

/** Maps values, with or without a context. */
interface ContextMapper {
    fun invokeWithContext(context: MappingContext, value: Any?): Any?

    fun transform(value: Any?): Any?
}
