package webviewbridge

/** An error reported over a channel, with the code, message and details the reply carries. */
open class ApiError(@JvmField val code: String, message: String?, @JvmField val details: Any?) : RuntimeException(message)
