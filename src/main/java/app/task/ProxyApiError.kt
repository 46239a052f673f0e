package app.task

/** An error of a proxy API call, such as a callback for an instance the manager does not hold. */
class ProxyApiError(code: String, message: String?, details: Any?) : webviewbridge.ApiError(code, message, details)
