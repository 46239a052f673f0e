package callbacks

import app.camera.VideoEncoderSession

/** Takes a session's configure outcome; kind 2 marks it ready with its encoder, or released on failure. */
class SessionFutureCallback(private val session: VideoEncoderSession, private val kind: Int) : futures.ResultCallback<Any?> {
    override fun onSuccess(result: Any?) {
        if (kind == 2) {
            session.videoEncoder = result as encoder.Encoder
            session.state = 3
        }
    }

    override fun onFailure(error: Throwable) {
        if (kind == 2) session.state = 4
    }
}
