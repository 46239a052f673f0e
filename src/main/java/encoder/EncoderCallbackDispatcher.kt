package encoder

import java.util.concurrent.Executor

/** Hands encoder events to the encoder's callback on its executor. */
open class EncoderCallbackDispatcher(@JvmField val callback: EncoderCallback, @JvmField val executor: Executor) {
    /** Reports an error to the callback. */
    fun dispatch(error: EncoderError) {
        executor.execute { callback.onEncodeError(error) }
    }

    /** Reports that encoding started. */
    fun onStart() {
        executor.execute { callback.onEncodeStart() }
    }
}

/** What an encoder reports to its user. */
interface EncoderCallback {
    fun onEncodeStart()

    fun onEncodeError(error: EncoderError)
}
