/*
 * Static wrappers for AudioRecord's recording-callback registration, which the platform provides
 * from API 29.
 */
package audiocompat

import android.media.AudioManager
import android.media.AudioRecord
import java.util.concurrent.Executor

/** AudioRecord calls added in API 29. */
object AudioRecordCompat {
    @JvmStatic
    fun registerAudioRecordingCallback(record: AudioRecord, executor: Executor?, callback: AudioManager.AudioRecordingCallback?) {
        // Both arguments must be non-null. A null executor or callback throws NullPointerException
        // here, before the platform is called.
        record.registerAudioRecordingCallback(executor!!, callback!!)
    }

    @JvmStatic
    fun unregisterAudioRecordingCallback(record: AudioRecord, callback: AudioManager.AudioRecordingCallback) {
        record.unregisterAudioRecordingCallback(callback)
    }
}
