package t1

/** An interaction handed to an interaction source. */
open class j_2
