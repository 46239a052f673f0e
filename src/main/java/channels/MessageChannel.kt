package channels

import messaging.BinaryMessenger
import messaging.MessageCodec

/** A message channel; as the camera plugin's holder it also carries the use-case adapter parts. */
open class MessageChannel(
    messenger: BinaryMessenger,
    name: String,
    codec: MessageCodec<Any?>,
    taskQueue: Any?,
    flag: Boolean
) : app.camera.PigeonChannel(messenger, name, codec, taskQueue, flag) {
    @JvmField var cameraRepository: Any? = null
    @JvmField var coordinator: Any? = null
    @JvmField var surfaceManager: Any? = null
    @JvmField var configFactory: Any? = null
}
