package event

/** A success value waiting to be delivered to [callback]. */
class SuccessEvent(@JvmField val callback: channel.MethodResult?, @JvmField val value: Any?)
