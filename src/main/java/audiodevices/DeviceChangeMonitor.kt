/*
 * Registers an AudioDeviceCallback whose events arrive on the given handler. Each device added or
 * removed sets the shared state's flag, then runs the caller's onChange.
 */
package audiodevices

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler

/** Watches audio devices come and go, marks the shared state and calls back on the handler. */
class DeviceChangeMonitor(
    private val audioManager: AudioManager,
    private val handler: Handler,
    private val deviceState: com.google.android.gms.internal.play_billing.a_2,
) {
    /**
     * Holds the last registered callback; each start call replaces it.
     */
    private var callback: AudioDeviceCallback? = null

    fun start(onChange: () -> Unit) {
        val deviceCallback = object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) = changed()

            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) = changed()

            private fun changed() {
                // The flag goes true on every change. CommunicationDeviceManager.availableRoutes
                // sets it false again when it rescans.
                deviceState.a = true
                onChange()
            }
        }
        callback = deviceCallback
        audioManager.registerAudioDeviceCallback(deviceCallback, handler)
    }
}
