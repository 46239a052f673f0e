package audioswitch

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.util.PluginUtils
import audio.AudioRoute

/** Lists and selects communication devices through the AudioManager (API 31). */
class CommunicationDeviceManager(
    private val context: Context,
    private val deviceState: com.google.android.gms.internal.play_billing.a_2,
    private val audioManager: AudioManager,
    private val logger: com.valsaza.webrtc.audio.c_2,
) {
    private fun devices(): List<AudioDeviceInfo> = audioManager.availableCommunicationDevices

    /** The devices there now, each as a route. */
    fun availableRoutes(): List<AudioRoute> {
        deviceState.a = false
        return devices().mapNotNull { PluginUtils.toAudioDevice(it) }.distinct()
    }

    /** Makes the route's device the communication device; false when it is not there. */
    fun select(route: AudioRoute): Boolean {
        val device = devices().firstOrNull { PluginUtils.toAudioDevice(it) == route } ?: return false
        logger.d("AudioSwitch", "communication device: $route")
        return audioManager.setCommunicationDevice(device)
    }
}
