package requester

/** Makes requests; the callbacks of the requests not yet answered are kept in order. */
open class Requester {
    @JvmField val pending = ArrayList<request.RequestCallback>()

    open fun request(callback: request.RequestCallback) {
        pending.add(callback)
    }
}
