package control

import async.DeferredResult

/** The capture-request parameters in force; changes are merged in and give the resulting parameters. */
class RequestControl {
    private val parameters = LinkedHashMap<Any?, Any?>()

    @Synchronized
    fun setParameters(values: Map<*, *>, priority: RequestPriority): DeferredResult {
        parameters.putAll(values)
        return DeferredResult(LinkedHashMap(parameters))
    }

    @Synchronized
    fun removeParameters(keys: List<*>): DeferredResult {
        for (key in keys) {
            parameters.remove(key)
        }
        return DeferredResult(LinkedHashMap(parameters))
    }
}
