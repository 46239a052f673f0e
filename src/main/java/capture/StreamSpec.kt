package capture

import android.util.Range
import android.util.Size

/** The stream chosen for a surface: resolution, dynamic range and frame rate. */
data class StreamSpec(
    @JvmField val resolution: Size?,
    @JvmField val dynamicRange: ColorRange,
    @JvmField val expectedFrameRate: Range<*>,
    @JvmField val implementationOptions: Any?
)
