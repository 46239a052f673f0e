package ic

/** A two-argument function; suspend blocks take (argument, continuation). */
typealias e_2 = Function2<Any?, Any?, Any?>
