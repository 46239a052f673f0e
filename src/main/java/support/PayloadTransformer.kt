package support

/** Turns a log message into its payload bytes; kind 28 writes the message's text form in UTF-8. */
class PayloadTransformer(@JvmField val kind: Int) {
    fun apply(message: Any?): ByteArray = message.toString().toByteArray(Charsets.UTF_8)
}
