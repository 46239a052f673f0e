package listeners

/** A fixed list of callbacks to fan out to. */
class CallbackList(@JvmField val callbacks: List<*>)
