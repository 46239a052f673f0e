package descriptors

/** A type whose serializer is chosen at run time from the context. */
class ContextualDescriptor(override val serialName: String) : Descriptor
