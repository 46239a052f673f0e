package g4

/** A value handed on as it is. */
open class f_2
