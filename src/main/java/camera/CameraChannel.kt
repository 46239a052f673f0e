package camera

import messaging.BinaryMessenger
import messaging.MessageCodec

/** A message channel that also keeps the handles it serves and the requester it answers to. */
open class CameraChannel(
    messenger: BinaryMessenger,
    name: String,
    codec: MessageCodec<Any?>,
    taskQueue: Any?,
    flag: Boolean
) : app.camera.PigeonChannel(messenger, name, codec, taskQueue, flag) {
    @JvmField var handlers: Any? = null
    @JvmField var requester: Any? = null
}
