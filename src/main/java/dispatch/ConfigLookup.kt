package dispatch

import capture.CameraUseCase
import core.CameraDetails
import streams.ConfigPair

/** Kind 3: gives a use case's config merged from its config pair. */
class ConfigLookup(private val configPairs: Map<*, *>, private val kind: Int, private val cameraInfo: CameraDetails) : (Any?) -> Any? {
    override fun invoke(useCase: Any?): Any? {
        val pair = configPairs[useCase] as ConfigPair
        return (useCase as CameraUseCase).mergeConfig(cameraInfo, pair.extendedConfig, pair.defaultConfig)
    }
}
