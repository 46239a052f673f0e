/*
 * Implements AudioSwitchBase with the AudioManager's deprecated flags. The scan lists what is on
 * now, and activation toggles speakerphone and Bluetooth SCO.
 */
package audioswitch

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import audio.AudioRoute
import audio.BluetoothRoute
import audio.EarpieceRoute
import audio.SpeakerRoute
import audio.WiredRoute

/** The switch before API 31: speakerphone, SCO and headset flags of the AudioManager. */
class LegacyAudioSwitch(
    context: Context,
    private val loggingEnabled: Boolean,
    logger: com.valsaza.webrtc.audio.c_2,
    preferredDevices: List<AudioRoute>,
) : AudioSwitchBase(context, logger, preferredDevices) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Suppress("DEPRECATION")
    override fun scanDevices(): List<AudioRoute> {
        // The order sets the fallback, because AudioSwitchBase picks the first listed device when
        // no preferred one is present: Bluetooth, then wired, then earpiece, then speaker.
        val devices = ArrayList<AudioRoute>()
        if (audioManager.isBluetoothScoOn) devices.add(BluetoothRoute("Bluetooth"))
        if (audioManager.isWiredHeadsetOn) devices.add(WiredRoute())
        // The earpiece is listed only on devices with the telephony feature.
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) devices.add(EarpieceRoute())
        // The speaker is always added, so the list is never empty and refresh always finds a
        // choice.
        devices.add(SpeakerRoute())
        return devices
    }

    @Suppress("DEPRECATION")
    override fun activate(device: AudioRoute) {
        // A wired headset or the earpiece turns both flags off; for example, EarpieceRoute sets
        // speakerphone false and SCO false.
        audioManager.isSpeakerphoneOn = device is SpeakerRoute
        audioManager.isBluetoothScoOn = device is BluetoothRoute
    }
}
