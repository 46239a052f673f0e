package webrtcaudio

import audio.AudioRoute

/** Told the available audio devices and the selected one whenever they change. */
fun interface AudioDeviceListener {
    fun onAudioDevicesChanged(devices: List<AudioRoute>, selected: AudioRoute?)
}
