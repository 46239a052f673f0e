package t1

/** A source of interactions that can be emitted into. */
interface l_2 : k_2
