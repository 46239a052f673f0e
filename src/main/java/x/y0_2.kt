package x

/** Glue to a handler of string payloads: [d] gives the handler's answer. */
open class y0_2(private val handler: (String) -> Any?) {
    open suspend fun d(payload: String): Any? = handler(payload)
}
