package registry

import messaging.BinaryMessenger
import messaging.MessageCodec

/**
 * What a plugin's APIs share: the messenger, the instance manager that identifies the objects
 * passed over it, and the codec that writes them.
 */
open class ApiRegistrar @JvmOverloads constructor(@JvmField val messenger: BinaryMessenger, kind: Int = 4) {
    @JvmField val instanceManager: references.WeakRefCleaner =
        references.WeakRefCleaner(api.ApiWrapper(app.task.PigeonApi(messenger)))

    val codec: MessageCodec<Any?> = cameraapi.ApiCodec(kind, instanceManager)

    fun codec(): MessageCodec<Any?> = codec
}
