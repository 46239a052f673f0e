package l4

/** A request to a lifecycle component: [a] its key. */
class q_2(@JvmField val a: Any?)
