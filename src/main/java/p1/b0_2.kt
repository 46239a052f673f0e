package p1

/** A node that looks for a focus target in itself and below. */
open class b0_2(kindSet: Int) : y2.q_2(kindSet)
