package t1

/** A source of interactions. */
interface k_2
