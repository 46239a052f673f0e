package profile

import android.media.MediaCodecInfo
import android.util.Range
import android.util.Size
import encoder.VideoEncoderConfig
import encoder.VideoEncoderDataSpace
import videoconfig.VideoConfigUtil
import videoconfig.VideoProfile

/** Builds an encoder config from a device profile, scaled to the resolution and frame rate. */
class ProfileVideoConfigSupplier(
    private val mimeType: String,
    private val timebase: Any?,
    private val videoSpec: Any?,
    private val resolution: Size,
    private val profile: VideoProfile,
    private val dynamicRange: camera.DynamicRange?,
    private val frameRateRange: Range<*>,
) : supplier.Supplier {
    override fun get(): VideoEncoderConfig {
        val frameRate = frameRateRange.upper as Int
        val bitrate = VideoConfigUtil.scaleBitrate(
            profile.bitrate, frameRate, profile.frameRate, resolution.width, profile.width, resolution.height, profile.height,
        )
        return VideoEncoderConfig(
            mimeType, profile.codecProfile, timebase, resolution, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface,
            VideoEncoderDataSpace.DEFAULT, frameRate, frameRate, 1, bitrate,
        )
    }
}
