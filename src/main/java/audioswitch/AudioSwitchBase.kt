package audioswitch

import android.content.Context
import audio.AudioRoute
import webrtcaudio.AudioDeviceListener

/**
 * Chooses where call audio goes: the first preferred device that is there, else the first one
 * found. Listeners hear the device list and the choice on every change.
 */
abstract class AudioSwitchBase(
    @JvmField val context: Context,
    @JvmField val logger: com.valsaza.webrtc.audio.c_2,
    @JvmField var preferredDevices: List<AudioRoute>,
) {
    @JvmField var availableDevices: List<AudioRoute> = emptyList()
    @JvmField var selectedDevice: AudioRoute? = null
    @JvmField var started: Boolean = false
    @JvmField var audioDeviceListener: AudioDeviceListener? = null
    private var deviceChangeListener: AudioDeviceListener? = null

    fun setDeviceChangeListener(listener: AudioDeviceListener?) {
        deviceChangeListener = listener
    }

    /** The devices there now. */
    protected abstract fun scanDevices(): List<AudioRoute>

    /** Sends the audio to the device. */
    protected abstract fun activate(device: AudioRoute)

    open fun start() {
        started = true
        refresh()
    }

    fun applyPreferredDevices(devices: List<AudioRoute>) {
        preferredDevices = devices
        if (started) refresh()
    }

    /** Scans again and selects a device. */
    fun refresh() {
        val devices = scanDevices()
        val choice = preferredDevices.firstOrNull { it in devices } ?: devices.firstOrNull()
        availableDevices = devices
        if (choice != null && choice != selectedDevice) activate(choice)
        selectedDevice = choice
        logger.d("AudioSwitch", "available: $devices, selected: $choice")
        deviceChangeListener?.onAudioDevicesChanged(devices, choice)
        audioDeviceListener?.onAudioDevicesChanged(devices, choice)
    }
}
