package j0

/** The options of a parameter request: [a] its tags. */
class u0_2(@JvmField val a: Map<*, *> = emptyMap<Any?, Any?>())
