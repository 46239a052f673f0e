package n8

/** A value that [a_2] wraps. */
open class b_2
