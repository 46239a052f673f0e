/*
 * Binds the camera plugin's host APIs to an engine and implements four of them over Android
 * services. onAttachedToEngine creates one ApiRegistrar and sets it up. It then passes that
 * registrar to each implementation before binding the implementation to the engine's messenger, so
 * all four share one instance registry. Orientation uses an OrientationEventListener and the
 * display rotation. Video capture keeps its output and rotation in a plain holder. Recording calls
 * go to MediaRecorder, and characteristics return camera2 keys.
 */
package cameraapi

import android.content.Context
import android.content.res.Configuration
import android.hardware.camera2.CameraCharacteristics
import android.media.MediaRecorder
import android.view.OrientationEventListener
import android.view.WindowManager
import registry.ApiRegistrar

/** The camera plugin: sets up the orientation, video capture, recording and characteristics channels. */
class CameraPlugin : host.EngineHost.Plugin {
    override fun onAttachedToEngine(engine: host.EngineHost) {
        val registrar = ApiRegistrar(engine.messenger, 0)
        // The registrar is set up before any channel that reaches its instance manager is
        // registered.
        registrar.setUp()
        app.util.PluginUtils.setUpDeviceOrientationManagerApi(engine.messenger, OrientationManagerApi(registrar, engine.context))
        app.util.PluginUtils.setUpVideoCaptureApi(engine.messenger, VideoCaptureApiImpl(registrar))
        app.interop.registerRecordingChannels(engine.messenger, RecordingApiImpl(registrar))
        app.interop.registerCameraCharacteristicsChannels(engine.messenger, CharacteristicsApi(registrar))
    }
}

/** Device orientation through the display's rotation and the configuration's orientation. */
class OrientationManagerApi(registrar: ApiRegistrar, @JvmField val context: Context) : DeviceOrientationManagerApi(registrar) {
    /**
     * Each default construction makes a new listener with an empty per-angle callback, so enable
     * and disable only start and stop its sensor listening.
     */
    override fun pigeon_defaultConstructor(): Any = object : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {}
    }

    override fun startListeningForDeviceOrientationChange(pigeon_instance: Any) = (pigeon_instance as OrientationEventListener).enable()

    override fun stopListeningForDeviceOrientationChange(pigeon_instance: Any) = (pigeon_instance as OrientationEventListener).disable()

    /**
     * The defaultDisplay getter is deprecated, so the warning is suppressed; rotation is a
     * Surface.ROTATION_ constant from 0 to 3.
     */
    @Suppress("DEPRECATION")
    override fun getDefaultDisplayRotation(pigeon_instance: Any): Long =
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation.toLong()

    /** PORTRAIT_UP/DOWN or LANDSCAPE_LEFT/RIGHT, from the orientation and whether the display is turned past 90°. */
    override fun getUiOrientation(pigeon_instance: Any): String {
        // Rotation 2 (180°) or 3 (270°) counts as turned. For example, landscape with rotation 3
        // gives LANDSCAPE_RIGHT, and portrait with rotation 0 gives PORTRAIT_UP.
        val turned = getDefaultDisplayRotation(pigeon_instance) >= 2
        // Any orientation other than landscape, including undefined, is treated as portrait.
        return if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (turned) "LANDSCAPE_RIGHT" else "LANDSCAPE_LEFT"
        } else {
            if (turned) "PORTRAIT_DOWN" else "PORTRAIT_UP"
        }
    }
}

/** A video capture use case: the output it records to and the rotation it records at. */
class VideoCaptureUseCase(@JvmField val output: Any) {
    /**
     * Stays 0 until setTargetRotation stores the rotation sent from the other side.
     */
    @JvmField var targetRotation = 0
}

/**
 * Each video capture is a VideoCaptureUseCase holding the given output; getOutput returns that
 * same object.
 */
class VideoCaptureApiImpl(registrar: ApiRegistrar) : VideoCaptureApi(registrar) {
    override fun withOutput(videoOutput: Any): Any = VideoCaptureUseCase(videoOutput)

    override fun getOutput(pigeon_instance: Any): Any = (pigeon_instance as VideoCaptureUseCase).output

    /**
     * toInt keeps only the low 32 bits of the Long.
     */
    override fun setTargetRotation(pigeon_instance: Any, rotation: Long) {
        (pigeon_instance as VideoCaptureUseCase).targetRotation = rotation.toInt()
    }
}

/** Recordings are MediaRecorders. */
class RecordingApiImpl(registrar: ApiRegistrar) : camerax.RecordingApi(registrar) {
    /**
     * Each call casts the instance to MediaRecorder, so any other object throws
     * ClassCastException; close maps to release.
     */
    override fun close(pigeon_instance: Any) = (pigeon_instance as MediaRecorder).release()

    override fun pause(pigeon_instance: Any) = (pigeon_instance as MediaRecorder).pause()

    override fun resume(pigeon_instance: Any) = (pigeon_instance as MediaRecorder).resume()

    override fun stop(pigeon_instance: Any) = (pigeon_instance as MediaRecorder).stop()
}

/** The camera characteristics keys. */
class CharacteristicsApi(registrar: ApiRegistrar) : camerax.CameraCharacteristicsApi(registrar) {
    /**
     * These return the key objects themselves, not values read from a device; the handler stores
     * each key under the caller's identifier.
     */
    override fun infoSupportedHardwareLevel(): Any = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL

    override fun sensorOrientation(): Any = CameraCharacteristics.SENSOR_ORIENTATION

    override fun controlAvailableVideoStabilizationModes(): Any = CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES
}
