package app.camera

import camera.SurfaceRequest
import concurrent.Completer
import encoder.Encoder
import java.util.concurrent.Executor

/**
 * One configured video encoder for one surface request. States: 0 not configured, 2 configuring,
 * 3 ready, 4 released.
 */
class VideoEncoderSession(
    @JvmField val encoderFactory: EncoderFactory,
    @JvmField val sequentialExecutor: Executor,
    @JvmField val executor: Executor,
) {
    @JvmField var state: Int = 0
    @JvmField var surfaceRequest: SurfaceRequest? = null
    @JvmField var videoEncoder: Encoder? = null
    @JvmField var releasedCompleter: Completer? = null
    @JvmField var releasedFuture: future.ListenableFuture? = null
    @JvmField var readyToReleaseCompleter: Completer? = null
    @JvmField var readyToReleaseFuture: future.ListenableFuture? = null
}

/** Work on a session that completes a future; kind 0 creates the session's encoder. */
class VideoEncoderSessionTask(
    private val session: VideoEncoderSession,
    private val surfaceRequest: SurfaceRequest,
    private val config: encoder.VideoEncoderConfig,
    private val kind: Int,
) : util.FutureAdapter.Resolver {
    override fun attachCompleter(completer: Completer): Any? {
        if (kind == 0) {
            completer.set(session.encoderFactory.create(session.executor, config))
        }
        return "ConfigureEncoderFuture $session"
    }
}

/** Takes the outcome of configuring a session's encoder; kind 2 keeps the encoder on the recorder. */
class RecorderCallback(private val handler: SurfaceRequestHandler, private val kind: Int, private val session: VideoEncoderSession) :
    futures.ResultCallback<Any?> {
    override fun onSuccess(result: Any?) {
        if (kind == 2 && handler.recorder.videoEncoderSession === session) handler.recorder.videoEncoder = result as Encoder
    }

    override fun onFailure(error: Throwable) {
        if (kind == 2) handler.recorder.error = error
    }
}

/** Told about an audio stream's data and silence. */
interface AudioStreamCallback {
    fun onSilenceStateChanged(silenced: Boolean)
}

/** Told when the surfaces to draw into change. */
fun interface SurfaceUpdateListener {
    fun onSurfacesUpdated()
}
