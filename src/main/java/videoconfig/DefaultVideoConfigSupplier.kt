package videoconfig

import android.util.Range
import android.util.Size
import encoder.VideoEncoderConfig

/** Builds an encoder config from default values, scaled to the resolution and frame rate. */
class DefaultVideoConfigSupplier(
    private val mimeType: String,
    private val timebase: Any?,
    private val videoSpec: Any?,
    private val resolution: Size,
    private val dynamicRange: camera.DynamicRange?,
    private val frameRateRange: Range<*>,
) : supplier.Supplier {
    override fun get(): VideoEncoderConfig = VideoConfigUtil.configFor(mimeType, timebase, resolution, DEFAULTS, frameRateRange)

    companion object {
        /** 14 Mbps for 1080p at 30 frames a second. */
        @JvmField val DEFAULTS = VideoProfile(-1, 14_000_000, 30, 1920, 1080)
    }
}
