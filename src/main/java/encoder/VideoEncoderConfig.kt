package encoder

import android.util.Size

/** How colours are stored in encoded video. */
data class VideoEncoderDataSpace(val standard: Int, val transfer: Int, val range: Int) {
    companion object {
        /** No data space named: the codec picks. */
        @JvmField val DEFAULT = VideoEncoderDataSpace(0, 0, 0)

        /** BT.709, SDR video, limited range. */
        @JvmField val FALLBACK = VideoEncoderDataSpace(1, 3, 2)
    }
}

/** The settings a video encoder is configured with. */
data class VideoEncoderConfig(
    val mimeType: String,
    val profile: Int,
    val inputTimebase: Any?,
    val resolution: Size,
    val colorFormat: Int,
    val dataSpace: VideoEncoderDataSpace,
    val frameRate: Int,
    val captureFrameRate: Int,
    val iFrameInterval: Int,
    val bitrate: Int,
)

/** Builds a [VideoEncoderConfig]. */
class VideoEncoderConfigBuilder {
    var mimeType: String? = null
    var profile: Int = -1
    var inputTimebase: Any? = null
    var resolution: Size? = null
    var colorFormat: Int = 0
    var dataSpace: VideoEncoderDataSpace = VideoEncoderDataSpace.DEFAULT
    var frameRate: Int = 0
    var captureFrameRate: Int = 0
    var iFrameInterval: Int = 0
    var bitrate: Int = 0

    fun build(): VideoEncoderConfig = VideoEncoderConfig(
        mimeType!!, profile, inputTimebase, resolution!!, colorFormat, dataSpace, frameRate, captureFrameRate,
        iFrameInterval, bitrate,
    )
}
