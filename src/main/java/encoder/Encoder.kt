package encoder

import android.media.MediaCodec

/**
 * A video or audio encoder over a MediaCodec. States: 1 configured, 2 started, 5 and 6 pending
 * start (6 then pauses), 7 pending release, 8 released.
 */
open class Encoder(@JvmField val tag: String, @JvmField val mediaCodec: MediaCodec, @JvmField val input: Any?) {
    @JvmField var state: Int = 1
    @JvmField var inputReleased: Boolean = false
    @JvmField var stopCodecOnReset: Boolean = false
    @JvmField var codecResetDone: Boolean = false
    @JvmField var paused: Boolean = false

    fun setState(state: Int) {
        this.state = state
    }

    /** Resets the codec so that it can be configured again. */
    fun resetInternal() {
        mediaCodec.reset()
        codecResetDone = true
    }

    fun startInternal() {
        paused = false
        setState(2)
    }

    fun pauseInternal() {
        paused = true
    }

    /** Releases the codec at once. */
    fun releaseNow() {
        mediaCodec.release()
        setState(8)
    }
}

/** The relay between an encoder and its callback. */
class EncoderCallbackRelay(@JvmField val encoder: Encoder)
