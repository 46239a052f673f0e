package webrtcaudio

import android.content.Context
import audio.AudioRoute
import audioswitch.AudioSwitchBase

/** Owns the audio switch, created on first use and started once. */
class AudioSwitchManager(@JvmField val context: Context) {
    @JvmField var audioSwitch: AudioSwitchBase? = null
    @JvmField var started: Boolean = false

    companion object {
        /** Makes the listener hear the switch's device changes. */
        @JvmStatic
        fun attachListener(audioSwitch: AudioSwitchBase, listener: AudioDeviceListener?) {
            audioSwitch.audioDeviceListener = listener
        }
    }
}

/** The devices to choose first, in order. */
class PreferredDevices(@JvmField val devices: List<AudioRoute>)
