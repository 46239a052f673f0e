package streams

import android.util.Range
import capture.CameraUseCase
import core.CompatibilityPolicy
import core.StreamSettings
import core.UseCaseSettings
import dispatch.ConfigFactory

object ConfigPairs {
    /**
     * Pairs each use case with its config, given [targetFrameRate] when it sets none, and the
     * factory default for its capture type.
     */
    @JvmStatic
    fun build(useCases: List<*>, policy: CompatibilityPolicy, factory: ConfigFactory, targetFrameRate: Range<*>): Map<Any?, Any?> {
        val pairs = LinkedHashMap<Any?, Any?>()
        for (item in useCases) {
            val useCase = item as CameraUseCase
            var extended = useCase.currentConfig
            if (targetFrameRate != StreamSettings.UNSPECIFIED_FRAME_RATE &&
                !extended.options.containsKey(UseCaseSettings.OPTION_TARGET_FRAME_RATE)
            ) {
                extended = extended.withOptions(mapOf(UseCaseSettings.OPTION_TARGET_FRAME_RATE to targetFrameRate))
            }
            pairs[useCase] = ConfigPair(extended, factory.getConfig(extended.getCaptureType(), policy))
        }
        return pairs
    }
}
