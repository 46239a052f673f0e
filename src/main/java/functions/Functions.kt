package functions

/** A two-argument block; suspend blocks take (receiver, continuation). */
typealias BinaryBlock = Function2<Any?, Any?, Any?>

/** Makes a value on demand. */
typealias Producer = () -> Any?

/** A one-argument block. */
typealias UnaryBlock = (Any?) -> Any?
