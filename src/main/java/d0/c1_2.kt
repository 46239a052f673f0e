package d0

/** A capture failure: [a] is its error code. */
open class c1_2(@JvmField val a: Int, message: String?, cause: Throwable?) : Exception(message, cause)
