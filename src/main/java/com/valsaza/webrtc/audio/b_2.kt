package com.valsaza.webrtc.audio

import android.util.Log
import audio.AudioRoute

/** The switch's own device-change listener; kind 1 logs each change. */
class b_2(private val kind: Int) : webrtcaudio.AudioDeviceListener {
    override fun onAudioDevicesChanged(devices: List<AudioRoute>, selected: AudioRoute?) {
        if (kind == 1) Log.d("AudioSwitch", "devices: $devices, selected: $selected")
    }
}
