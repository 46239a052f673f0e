package units

/** Pixels per dp ([density]) and the font scale. */
class DensityScale(@JvmField val density: Float, @JvmField val fontScale: Float) {
    /** A pixel size (two floats packed) in dp, packed the same way. */
    fun toDpSize(size: Long): Long =
        app.util.PluginUtils.packFloats(shapes.OffsetPacking.x(size) / density, shapes.OffsetPacking.y(size) / density)

    override fun equals(other: Any?): Boolean = other is DensityScale && other.density == density && other.fontScale == fontScale

    override fun hashCode(): Int = density.hashCode() * 31 + fontScale.hashCode()
}

/** Reads a dp size packed as two floats. */
object DpSizePacking {
    @JvmStatic
    fun width(packed: Long): Float = shapes.OffsetPacking.x(packed)

    @JvmStatic
    fun height(packed: Long): Float = shapes.OffsetPacking.y(packed)
}
