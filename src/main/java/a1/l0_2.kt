package a1

/** A single-consumer actor: [a] its scope, [b] the consumer, [c] the message channel, [d] the pending counter. */
class l0_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
