package bridge

/** One end of a processing link; [target] receives what arrives. */
class MessageEndpoint(@JvmField val target: Any?)
