package core

import android.util.Range
import android.util.Size
import capture.ColorRange

/** A surface of an already attached use case. */
class AttachedSurface(
    @JvmField val surfaceSpec: Any?,
    @JvmField val imageFormat: Int,
    @JvmField val size: Size?,
    @JvmField val dynamicRange: ColorRange,
    @JvmField val captureTypes: List<*>,
    @JvmField val implementationOptions: Any?,
    @JvmField val sessionType: Int,
    @JvmField val targetFrameRate: Range<*>,
    @JvmField val strictFrameRate: Boolean,
    @JvmField val flags: Int
)
