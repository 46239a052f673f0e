package x3

/** A node that delegates to a chain of nodes starting at [b]. */
open class m_2(kindSet: Int, @JvmField var b: y2.q_2?) : y2.q_2(kindSet)
