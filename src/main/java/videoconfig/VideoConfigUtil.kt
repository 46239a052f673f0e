package videoconfig

import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.util.Range
import android.util.Size
import encoder.VideoEncoderConfig
import encoder.VideoEncoderDataSpace

/** The encoder mime type chosen for a recording, and the device profile that fits it, if any. */
class MimeInfo(@JvmField val mimeType: String, @JvmField val compatibleProfile: VideoProfile?)

/** A device recording profile: codec profile, bitrate and frame rate at a given size. */
class VideoProfile(
    @JvmField val codecProfile: Int,
    @JvmField val bitrate: Int,
    @JvmField val frameRate: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
)

object VideoConfigUtil {
    /**
     * HEVC for a 10-bit range, AVC otherwise; the capabilities (a map from dynamic range to
     * [VideoProfile]) name the profile that fits, if any.
     */
    @JvmStatic
    fun resolveVideoMimeInfo(mediaSpec: Any?, videoCapabilities: Any?, dynamicRange: camera.DynamicRange?): MimeInfo {
        val mimeType = if (dynamicRange != null && dynamicRange.bitDepth == 10) MediaFormat.MIMETYPE_VIDEO_HEVC else MediaFormat.MIMETYPE_VIDEO_AVC
        return MimeInfo(mimeType, (videoCapabilities as? Map<*, *>)?.get(dynamicRange) as VideoProfile?)
    }

    /** The config for [profile]'s values, its bitrate scaled to the resolution and top frame rate. */
    @JvmStatic
    fun configFor(mimeType: String, timebase: Any?, resolution: Size, profile: VideoProfile, frameRateRange: Range<*>): VideoEncoderConfig {
        val frameRate = frameRateRange.upper as Int
        val bitrate = (profile.bitrate.toDouble() * frameRate / profile.frameRate * resolution.width / profile.width *
            resolution.height / profile.height).toInt()
        return VideoEncoderConfig(
            mimeType, profile.codecProfile, timebase, resolution, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface,
            VideoEncoderDataSpace.DEFAULT, frameRate, frameRate, 1, bitrate,
        )
    }
}
