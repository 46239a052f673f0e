package callbacks

/**
 * An update block that keeps the data as it is and queues each of [callbacks] (suspend actions)
 * in [successCallbacks], to run once the update has succeeded.
 */
class CollectCallbacks(
    private val callbacks: List<Any?>,
    private val successCallbacks: MutableList<suspend () -> Unit>,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(data: Any?): Any? {
        for (callback in callbacks) {
            if (callback != null) successCallbacks.add(callback as suspend () -> Unit)
        }
        return data
    }
}
