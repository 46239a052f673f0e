package dispatch

import android.util.Range
import android.util.Size
import capture.ColorRange
import capture.StreamSpec
import core.AttachedSurface
import core.SpecResolution
import core.StreamSettings
import core.SurfaceSizes
import core.UseCaseSettings
import highspeed.HighSpeedResolver

/**
 * The stream combinations one camera supports: its output sizes per image format, display size,
 * high-speed sizes, 10-bit and preview-stabilization support, and the most streams it can run
 * at once, without and with the feature-combination tables.
 */
class SupportedCombination(
    private val cameraId: String,
    private val outputSizes: Map<Int, List<Size>>,
    displaySize: Size,
    highSpeedSizes: List<Size>,
    private val tenBitSupported: Boolean,
    @JvmField val previewStabilizationSupported: Boolean,
    private val maxStreams: Int = 3,
    private val maxFeatureComboStreams: Int = 2
) {
    /** The kind of an image format and the size class of a resolution. */
    data class SurfaceSpec(val format: Int, val sizeClass: Int)

    /** Display-bound preview size, cached under [lock]. */
    class DisplaySizes(private val displaySize: Size) {
        @JvmField
        val lock = Any()

        @JvmField
        var cachedPreviewSize: Size? = null

        /** The display size, capped at 1080p. */
        fun computePreviewSize(): Size = if (area(displaySize) > area(S1080P)) S1080P else displaySize

        fun getPreviewSize(): Size = synchronized(lock) {
            cachedPreviewSize ?: computePreviewSize().also { cachedPreviewSize = it }
        }
    }

    /** Resolves each new config's requested dynamic range against what the camera supports. */
    inner class DynamicRangeResolver {
        fun resolve(attached: List<*>, newConfigs: List<*>, orderedIndices: List<*>): Map<Any?, Any?> {
            val resolved = LinkedHashMap<Any?, Any?>()
            for (index in orderedIndices) {
                val config = newConfigs[(index as Number).toInt()] as UseCaseSettings
                val requested = config.retrieveOption(UseCaseSettings.OPTION_DYNAMIC_RANGE, ColorRange.SDR) as ColorRange
                require(requested.bitDepth != 10 || tenBitSupported) {
                    "Unable to resolve supported dynamic range. The dynamic range may not be supported on the device or may not be allowed concurrently with other attached use cases."
                }
                resolved[config] = requested
            }
            return resolved
        }
    }

    @JvmField
    val displaySizes = DisplaySizes(displaySize)

    @JvmField
    var surfaceSizes: SurfaceSizes? = null

    @JvmField
    val highSpeedResolver = HighSpeedResolver { highSpeedSizes }

    @JvmField
    val dynamicRangeResolver = DynamicRangeResolver()

    private var featureSettings: FeatureSettings? = null

    fun applyFeatureSettings(settings: FeatureSettings) {
        featureSettings = settings
    }

    fun currentSurfaceSizes(): SurfaceSizes = surfaceSizes ?: throw IllegalStateException("surface sizes not generated")

    fun generateSurfaceSizes() {
        val largest = LinkedHashMap<Int, Size>()
        val s720p = LinkedHashMap<Int, Size>()
        val s1440p = LinkedHashMap<Int, Size>()
        val max16x9 = LinkedHashMap<Int, Size>()
        val max4x3 = LinkedHashMap<Int, Size>()
        for ((format, sizes) in outputSizes) {
            sizes.maxByOrNull { area(it) }?.let { largest[format] = it }
            sizes.filter { area(it) <= area(S720P) }.maxByOrNull { area(it) }?.let { s720p[format] = it }
            sizes.filter { area(it) <= area(S1440P) }.maxByOrNull { area(it) }?.let { s1440p[format] = it }
            sizes.filter { it.width * 9 == it.height * 16 }.maxByOrNull { area(it) }?.let { max16x9[format] = it }
            sizes.filter { it.width * 3 == it.height * 4 }.maxByOrNull { area(it) }?.let { max4x3[format] = it }
        }
        val record = outputSizes.values.flatten().filter { area(it) <= area(S2160P) }.maxByOrNull { area(it) } ?: S480P
        surfaceSizes = SurfaceSizes(S480P, s720p, displaySizes.getPreviewSize(), s1440p, record, largest, emptyMap(), max16x9, max4x3)
    }

    /** Classifies a surface: 0 up to VGA, 1 up to the preview size, 2 up to the record size, else 3. */
    fun toSurfaceSpec(cameraMode: Int, imageFormat: Int, resolution: Size, streamUsage: Int): SurfaceSpec {
        if (surfaceSizes == null) generateSurfaceSizes()
        val sizes = currentSurfaceSizes()
        val sizeClass = when {
            area(resolution) <= area(sizes.analysisSize) -> 0
            area(resolution) <= area(sizes.previewSize) -> 1
            area(resolution) <= area(sizes.recordSize) -> 2
            else -> 3
        }
        return SurfaceSpec(imageFormat, sizeClass)
    }

    /**
     * Gives each new config, in priority order, its first candidate size. Fails with
     * IllegalArgumentException when a config has no size left, when more streams are asked for
     * than the applied settings allow, or when 10-bit output is needed and unsupported.
     */
    fun resolveSpecs(
        settings: FeatureSettings,
        attached: List<*>,
        candidateSizes: Map<*, *>,
        newConfigs: List<*>,
        orderedIndices: List<*>,
        dynamicRanges: Map<*, *>
    ): SpecResolution {
        val streams = attached.size + newConfigs.size
        val limit = if (settings.featureComboRequired) maxFeatureComboStreams else maxStreams
        require(streams <= limit) { noCombination(attached, newConfigs) }
        require(settings.requiredMaxBitDepth != 10 || tenBitSupported) { noCombination(attached, newConfigs) }
        val frameRate = if (settings.highSpeed && settings.targetFrameRate == StreamSettings.UNSPECIFIED_FRAME_RATE) {
            HighSpeedResolver.DEFAULT_FRAME_RATE
        } else {
            settings.targetFrameRate
        }
        val useCaseSpecs = LinkedHashMap<Any?, Any?>()
        var maxFrameRate = Int.MAX_VALUE
        for (index in orderedIndices) {
            val config = newConfigs[(index as Number).toInt()]
            val size = (candidateSizes[config] as List<*>?)?.firstOrNull() as Size?
            require(size != null) { noCombination(attached, newConfigs) }
            useCaseSpecs[config] = StreamSpec(size, dynamicRanges[config] as ColorRange? ?: ColorRange.SDR, frameRate, null)
            maxFrameRate = Math.min(maxFrameRate, maxFrameRateFor(size))
        }
        val attachedSpecs = LinkedHashMap<Any?, Any?>()
        for (item in attached) {
            val surface = item as AttachedSurface
            attachedSpecs[surface] = StreamSpec(surface.size, surface.dynamicRange, surface.targetFrameRate, surface.implementationOptions)
        }
        return SpecResolution(useCaseSpecs, attachedSpecs, maxFrameRate)
    }

    /** Full-resolution streams run at 30 fps; anything up to 1080p at 60 fps. */
    private fun maxFrameRateFor(size: Size): Int = if (area(size) <= area(S1080P)) 60 else 30

    private fun noCombination(attached: List<*>, newConfigs: List<*>): String =
        "No supported surface combination is found for camera device - Id : " + cameraId +
            ".  May be attempting to bind too many use cases. Existing surfaces: " + attached.size + ". New configs: " + newConfigs

    companion object {
        private val S480P = Size(640, 480)
        private val S720P = Size(1280, 720)
        private val S1080P = Size(1920, 1080)
        private val S1440P = Size(1920, 1440)
        private val S2160P = Size(3840, 2160)

        private fun area(size: Size): Long = size.width.toLong() * size.height

        /**
         * Narrows [current] by [requested]: an unspecified side takes the other. Ranges that do
         * not overlap fail when strict, otherwise [current] is kept.
         */
        @JvmStatic
        fun intersectFrameRate(requested: Range<*>, current: Range<*>, strict: Boolean): Range<*> {
            if (requested == StreamSettings.UNSPECIFIED_FRAME_RATE) return current
            if (current == StreamSettings.UNSPECIFIED_FRAME_RATE) return requested
            @Suppress("UNCHECKED_CAST")
            val a = requested as Range<Int>
            @Suppress("UNCHECKED_CAST")
            val b = current as Range<Int>
            if (a.upper < b.lower || b.upper < a.lower) {
                require(!strict) { "Frame rates " + requested + " and " + current + " do not overlap" }
                return current
            }
            return a.intersect(b)
        }
    }
}
