package functions

/** A two-argument block; suspend blocks take (receiver, continuation). */
typealias BinaryBlock = ic.e_2

/** Makes a value on demand. */
typealias Producer = () -> Any?

/** A one-argument block. */
typealias UnaryBlock = (Any?) -> Any?
