package m2

/** A mutable state remembered by a composition. */
open class a1_2(value: Any?) : h1_2(value)
