package camera

/** How a stream encodes brightness: the encoding and its bit depth (10 for HDR). */
data class DynamicRange(@JvmField val encoding: Int, @JvmField val bitDepth: Int) {
    companion object {
        @JvmField val SDR = DynamicRange(1, 8)
        @JvmField val HDR_UNSPECIFIED_10_BIT = DynamicRange(2, 10)
    }
}
