package y3

/** The accessibility settings a message's timeout depends on. */
interface e_2
