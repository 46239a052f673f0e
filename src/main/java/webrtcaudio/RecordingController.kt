package webrtcaudio

import android.os.Handler
import channel.MethodResult

/** Starts and stops recording; replies go out on the main thread. */
class RecordingController(@JvmField val mainHandler: Handler)

/** Sends a success reply; kind 0 answers null. */
class ResultTask(private val result: MethodResult?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) result!!.success(null)
    }
}

/** Sends an error reply; kind 2 reports a failed stop of recording. */
class ResultErrorTask(private val result: MethodResult?, private val kind: Int, private val error: Throwable) : Runnable {
    override fun run() {
        if (kind == 2) result!!.error("stopRecording", error.message, null)
    }
}
