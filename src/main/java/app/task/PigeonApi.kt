package app.task

/** The instance manager's API toward Dart: the messenger it sends on and the shared codec. */
class PigeonApi(@JvmField val messenger: messaging.BinaryMessenger) {
    companion object {
        @JvmField
        val codec: Lazy<messaging.MessageCodec<Any?>> = lazy { cameraapi.ApiCodec(4) }
    }
}
