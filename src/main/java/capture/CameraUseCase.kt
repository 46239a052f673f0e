package capture

import android.util.Size
import core.CameraDetails
import core.UseCaseSettings

/** A camera use case: its config and, once attached, its stream spec and surface resolution. */
open class CameraUseCase(
    @JvmField var currentConfig: UseCaseSettings,
    @JvmField var attachedStreamSpec: StreamSpec? = null,
    private val attachedSurfaceResolution: Size? = null
) {
    fun getAttachedSurfaceResolution(): Size? = attachedSurfaceResolution

    /** The default config overlaid with the extended one; without an extended config, the current one. */
    fun mergeConfig(cameraInfo: CameraDetails, extendedConfig: UseCaseSettings?, defaultConfig: UseCaseSettings?): UseCaseSettings {
        val extended = extendedConfig ?: currentConfig
        if (defaultConfig == null) {
            return extended.withOptions(emptyMap())
        }
        return UseCaseSettings(extended.getCaptureType(), extended.getInputFormat(), defaultConfig.options + extended.options, extended.getStreamUsage())
    }
}
