package core

import android.util.Size

/** Reference sizes of a camera: single sizes, and largest sizes per image format. */
data class SurfaceSizes(
    @JvmField val analysisSize: Size,
    @JvmField val s720pSizes: Map<Int, Size>,
    @JvmField val previewSize: Size,
    @JvmField val s1440pSizes: Map<Int, Size>,
    @JvmField val recordSize: Size,
    @JvmField val maximumSizes: Map<Int, Size>,
    @JvmField val ultraMaximumSizes: Map<Int, Size>,
    @JvmField val maximum16x9Sizes: Map<Int, Size>,
    @JvmField val maximum4x3Sizes: Map<Int, Size>
)
