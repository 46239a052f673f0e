/*
 * Listens for changes to the system's recording configurations and notes whether the one sharing
 * this stream's AudioRecord session id is silenced.
 */
package media

import android.media.AudioManager
import android.media.AudioRecordingConfiguration

/** Tells the stream's callback when the system silences its recording. */
class AudioRecordingCallback(private val stream: AudioStream) : AudioManager.AudioRecordingCallback() {
    /**
     * Stays null until a configuration matching this stream's session has been reported.
     */
    @JvmField var silenced: Boolean? = null

    override fun onRecordingConfigChanged(configs: List<AudioRecordingConfiguration>) {
        for (config in configs) {
            if (config.clientAudioSessionId == stream.audioRecord.audioSessionId) {
                silenced = config.isClientSilenced
                // Only the first matching configuration counts; later entries in the list are
                // ignored.
                return
            }
        }
    }
}
