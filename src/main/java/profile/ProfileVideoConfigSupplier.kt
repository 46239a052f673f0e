package profile

import android.util.Range
import android.util.Size
import encoder.VideoEncoderConfig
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
    override fun get(): VideoEncoderConfig = VideoConfigUtil.configFor(mimeType, timebase, resolution, profile, frameRateRange)
}
