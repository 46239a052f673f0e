package app.camera

/** Receives the answer to a channel message. */
fun interface ChannelHandler {
    fun onResult(result: Any?)
}
