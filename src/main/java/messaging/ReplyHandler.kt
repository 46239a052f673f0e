package messaging

/** Handles a message that arrives on a channel; [reply] receives the answer once. */
interface ReplyHandler {
    fun invokeAndReply(message: Any?, reply: app.camera.ChannelHandler)
}
