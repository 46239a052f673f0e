package registry

import android.hardware.camera2.CameraCharacteristics
import messaging.BinaryMessenger
import messaging.MessageCodec
import java.io.DataOutputStream

/**
 * What a plugin's APIs share: the messenger, the instance manager that identifies the objects
 * passed over it, and the codec that writes them.
 */
open class ApiRegistrar @JvmOverloads constructor(@JvmField val messenger: BinaryMessenger, kind: Int = 4) {
    @JvmField val instanceManager: references.WeakRefCleaner =
        if (kind == 0) CameraInstances() else references.WeakRefCleaner(api.ApiWrapper(app.task.PigeonApi(messenger)))

    val codec: MessageCodec<Any?> = object : cameraapi.ApiCodec(kind, instanceManager) {
        // A characteristics key made on this side is announced to the Dart side before it is written.
        override fun writeValue(out: DataOutputStream, value: Any?) {
            val manager = this@ApiRegistrar.instanceManager
            if (value is CameraCharacteristics.Key<*> && !manager.containsInstance(value)) {
                newInstance(manager.addHostCreatedInstance(value))
            }
            super.writeValue(out, value)
        }
    }

    fun codec(): MessageCodec<Any?> = codec

    private val prefix = if (kind == 0) "camera_android_camerax" else "webview_flutter_android"

    /** Serves the Dart side's PigeonInternalInstanceManager.removeStrongReference: `[identifier]` is released. */
    fun setUp() {
        app.camera.PigeonChannel(messenger, "dev.flutter.pigeon.$prefix.PigeonInternalInstanceManager.removeStrongReference", codec, null, false)
            .setMessageHandler(object : cameraapi.ApiHandler(0) {
                override fun call(args: List<Any?>): () -> Any? {
                    val identifier = (args[0] as Number).toLong()
                    return { instanceManager.remove(identifier); null }
                }
            })
    }

    /**
     * The camera plugin's (kind 0) instance manager: every cleanupInterval ms the collected instances
     * are released on the camera's own removeStrongReference channel, not the WebView one.
     */
    private inner class CameraInstances : references.WeakRefCleaner(null), Runnable {
        init {
            isStopped = true
            handler.postDelayed(this, cleanupInterval)
        }

        override fun run() {
            while (true) {
                val identifier = referenceIds.remove(referenceQueue.poll() ?: break) ?: continue
                strongInstances.remove(identifier)
                weakInstances.remove(identifier)
                app.camera.PigeonChannel(
                    messenger,
                    "dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference",
                    codec,
                    null,
                    false
                ).send(listOf(identifier), dispatch.TypedCallback(mb.v_2(identifier), 19))
            }
            handler.postDelayed(this, cleanupInterval)
        }
    }

    /** Sends `[identifier]` on CameraCharacteristicsKey.pigeon_newInstance; the reply is not waited for. */
    private fun newInstance(identifier: Long) {
        val callback = mb.t_2(object : Function1<Any?, Any?> {
            override fun invoke(p1: Any?): Any? = Unit
        })
        app.camera.PigeonChannel(
            messenger,
            "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristicsKey.pigeon_newInstance",
            codec,
            null,
            false
        ).send(listOf(identifier), dispatch.TypedCallback(callback, 26))
    }
}
