package videoconfig

import android.media.MediaFormat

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

    /** Scales a bitrate by the ratio of pixel counts and frame rates. */
    @JvmStatic
    fun scaleBitrate(bitrate: Int, frameRate: Int, baseFrameRate: Int, width: Int, baseWidth: Int, height: Int, baseHeight: Int): Int =
        (bitrate.toDouble() * frameRate / baseFrameRate * width / baseWidth * height / baseHeight).toInt()
}
