package app.camera

import encoder.Encoder
import encoder.VideoEncoderConfig
import java.util.concurrent.Executor

/** Makes the encoder for a config. */
fun interface EncoderFactory {
    fun create(executor: Executor, config: VideoEncoderConfig): Encoder

    companion object {
        /** Throws IllegalStateException with prefix + value + suffix. */
        @JvmStatic
        fun fail(value: Any?, suffix: String, prefix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
    }
}
