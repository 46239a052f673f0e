package camera

/** How a stream encodes brightness: the encoding and its bit depth (10 for HDR). */
data class DynamicRange(@JvmField val encoding: Int, @JvmField val bitDepth: Int)
