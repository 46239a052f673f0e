package core

import android.util.Size

/** The configuration of one camera use case: capture type, input format, stream usage and options. */
class UseCaseSettings(
    private val captureType: Int,
    private val inputFormat: Int,
    @JvmField val options: Map<String, Any?>,
    private val streamUsage: Int = 0
) : ReadableSettings {
    fun getCaptureType(): Int = captureType

    fun getInputFormat(): Int = inputFormat

    fun getStreamUsage(): Int = streamUsage

    override fun retrieveOption(key: String, default: Any?): Any? = if (options.containsKey(key)) options[key] else default

    /** The surface flags set for this use case; none while it has no resolution. */
    fun resolveSurfaceFlags(resolution: Size?): Int = if (resolution == null) 0 else retrieveOption(OPTION_SURFACE_FLAGS, 0) as Int

    /** These settings with [overrides] put over their options. */
    fun withOptions(overrides: Map<String, Any?>): UseCaseSettings = UseCaseSettings(captureType, inputFormat, options + overrides, streamUsage)

    override fun toString(): String = "UseCaseSettings(type=" + captureType + ", format=" + inputFormat + ", " + options + ")"

    companion object {
        const val OPTION_SESSION_TYPE = "camerax.core.sessionType"
        const val OPTION_TARGET_FRAME_RATE = "camerax.core.targetFrameRate"
        const val OPTION_STRICT_FRAME_RATE = "camerax.core.isStrictFrameRateRequired"
        const val OPTION_SURFACE_PRIORITY = "camerax.core.surfacePriority"
        const val OPTION_DYNAMIC_RANGE = "camerax.core.dynamicRange"
        const val OPTION_STABILIZATION = "camerax.core.stabilizationMode"
        const val OPTION_SURFACE_FLAGS = "camerax.core.surfaceFlags"

        const val CAPTURE_TYPE_VIDEO = 3
    }
}
