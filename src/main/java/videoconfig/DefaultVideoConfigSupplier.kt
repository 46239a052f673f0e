package videoconfig

import android.media.MediaCodecInfo
import android.util.Range
import android.util.Size
import encoder.VideoEncoderConfig
import encoder.VideoEncoderDataSpace

/** Builds an encoder config from default values, scaled to the resolution and frame rate. */
class DefaultVideoConfigSupplier(
    private val mimeType: String,
    private val timebase: Any?,
    private val videoSpec: Any?,
    private val resolution: Size,
    private val dynamicRange: camera.DynamicRange?,
    private val frameRateRange: Range<*>,
) : supplier.Supplier {
    override fun get(): VideoEncoderConfig {
        val frameRate = frameRateRange.upper as Int
        val bitrate = VideoConfigUtil.scaleBitrate(
            DEFAULTS.bitrate, frameRate, DEFAULTS.frameRate, resolution.width, DEFAULTS.width, resolution.height, DEFAULTS.height,
        )
        return VideoEncoderConfig(
            mimeType, -1, timebase, resolution, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface,
            VideoEncoderDataSpace.DEFAULT, frameRate, frameRate, 1, bitrate,
        )
    }

    companion object {
        /** 14 Mbps for 1080p at 30 frames a second. */
        @JvmField val DEFAULTS = VideoProfile(-1, 14_000_000, 30, 1920, 1080)
    }
}
