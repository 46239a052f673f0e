package app.camera

import encoder.EncoderObservable
import encoder.VideoEncoderConfig
import executors.SequentialExecutor
import java.util.concurrent.Executor

/** Records video: owns the current encoder session and the media spec that configures it. */
class Recorder(@JvmField val encoderFactory: EncoderFactory, @JvmField val executor: Executor, mediaSpec: MediaSpec) {
    @JvmField val sequentialExecutor = SequentialExecutor(executor)
    @JvmField var videoEncoderSession = VideoEncoderSession(encoderFactory, sequentialExecutor, executor)
    @JvmField val mediaSpecObservable = EncoderObservable(mediaSpec)
    @JvmField var videoCapabilities: Any? = null
    @JvmField var applyDataSpaceQuirk: Boolean = false
    @JvmField var videoEncoderConfig: VideoEncoderConfig? = null
    @JvmField var videoEncoder: encoder.Encoder? = null
    @JvmField var error: Throwable? = null

    /** A new encoder is needed until one has been configured. */
    fun needsNewEncoder(): Boolean = videoEncoderConfig == null

    companion object {
        @JvmStatic
        fun currentValue(observable: EncoderObservable): Any? = observable.value
    }
}

/** What a recording asks for: the video part of the spec. */
class MediaSpec(@JvmField val videoSpec: Any?)

/** Serves surface requests for a recorder. */
class SurfaceRequestHandler(@JvmField val recorder: Recorder)
