/*
 * Implements AudioSwitchBase with CommunicationDeviceManager: scanning lists communication
 * devices, activation selects one, and DeviceChangeMonitor runs refresh on each device change.
 */
package audioswitch

import android.content.Context
import audio.AudioRoute
import audiodevices.DeviceChangeMonitor

/** The switch from API 31: communication devices, rescanned when the device list changes. */
class ModernAudioSwitch(
    context: Context,
    logger: com.valsaza.webrtc.audio.c_2,
    private val changeMonitor: DeviceChangeMonitor,
    private val deviceState: com.google.android.gms.internal.play_billing.a_2,
    preferredDevices: List<AudioRoute>,
    private val deviceManager: CommunicationDeviceManager,
) : AudioSwitchBase(context, logger, preferredDevices) {
    override fun start() {
        // The monitor is registered before super.start, which sets started and runs the first
        // refresh.
        changeMonitor.start { refresh() }
        super.start()
    }

    override fun scanDevices(): List<AudioRoute> = deviceManager.availableRoutes()

    override fun activate(device: AudioRoute) {
        // A false result from select, when the device is absent, is not checked; refresh still
        // records the device as selectedDevice.
        deviceManager.select(device)
    }
}
