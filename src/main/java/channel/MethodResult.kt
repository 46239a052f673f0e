package channel

/** The answer to one method call: a value, an error, or that the method is not there. */
interface MethodResult {
    fun success(result: Any?)

    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

    fun notImplemented()
}
