package capture

/** A dynamic range: encoding and bit depth. */
data class ColorRange(@JvmField val encoding: Int, @JvmField val bitDepth: Int) {
    companion object {
        @JvmField
        val SDR = ColorRange(1, 8)

        @JvmField
        val HIGH_DYNAMIC = ColorRange(2, 10)
    }
}
