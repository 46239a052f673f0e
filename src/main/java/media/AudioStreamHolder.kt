package media

import android.media.AudioRecord
import java.util.concurrent.atomic.AtomicBoolean

/** Holds the audio stream that a source reads from. */
class AudioStreamHolder(@JvmField val stream: AudioStream)

/** An audio stream over an AudioRecord. */
class AudioStream(@JvmField val audioRecord: AudioRecord) {
    @JvmField val started = AtomicBoolean(false)
    @JvmField val released = AtomicBoolean(false)
    @JvmField var callback: Any? = null
    @JvmField var callbackExecutor: executors.SequentialExecutor? = null
    @JvmField var recordingCallback: AudioRecordingCallback? = null

    fun checkNotReleased() {
        check(!released.get()) { "AudioStream has been released." }
    }
}
