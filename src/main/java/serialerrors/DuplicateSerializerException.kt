package serialerrors

/** Thrown when a second serializer is registered for a class already registered in a scope. */
class DuplicateSerializerException(message: String) : IllegalArgumentException(message)
