package adapter

import android.util.Range
import cameracore.AdapterCameraInfo
import cameracore.CameraConfigs
import cameracore.CameraRegistry
import cameracore.UseCaseConfigFactory
import features.FeatureGroup
import sessions.UseCaseFilter
import support.CameraCoordinator
import surfaces.SurfaceManager

/** Binds use cases to a camera (and an optional secondary one) and works out their stream data. */
class CameraUseCaseAdapter(
    @JvmField val primaryCamera: CameraRegistry.Camera,
    @JvmField val secondaryCamera: CameraRegistry.Camera?,
    @JvmField val adapterCameraInfo: AdapterCameraInfo,
    @JvmField val secondaryAdapterCameraInfo: AdapterCameraInfo?,
    @JvmField val compositionSettings: UseCaseFilter,
    @JvmField val secondaryCompositionSettings: UseCaseFilter,
    @JvmField val coordinator: CameraCoordinator,
    @JvmField val surfaceManager: SurfaceManager,
    @JvmField val configFactory: UseCaseConfigFactory,
) {
    @JvmField val lock = Any()

    @JvmField var effects: List<*> = emptyList<Any?>()

    @JvmField var frameRateRange: Range<*>? = null

    /** The use cases attached so far, in attach order. */
    @JvmField val appUseCases: MutableList<Any?> = ArrayList()

    val extendedConfig: CameraConfigs
        get() = adapterCameraInfo.cameraConfig

    /**
     * Gives each use case its stream data (here the frame-rate range). Throws
     * IllegalArgumentException when the cameras can't stream that many surfaces at once: three
     * on a single camera, two on each of a pair.
     */
    fun calculateUseCaseData(useCases: Collection<Any?>, isDualCamera: Boolean): Map<Any?, Range<*>?> {
        val maxSurfaces = if (isDualCamera) 2 else 3
        require(useCases.size <= maxSurfaces) {
            "No supported surface combination is found for camera device - Id : " + primaryCamera.id +
                ". May be attempting to bind too many use cases. New configs: " + useCases
        }
        val data = LinkedHashMap<Any?, Range<*>?>()
        for (useCase in useCases) {
            data[useCase] = frameRateRange
        }
        return data
    }

    companion object {
        private val featureGroups = HashMap<Any?, FeatureGroup?>()

        /** Applies [featureGroup] to every use case and gives back what each held before. */
        @JvmStatic
        fun applyFeatureGroup(useCases: Collection<Any?>, featureGroup: FeatureGroup?): Map<Any?, FeatureGroup?> =
            synchronized(featureGroups) {
                val originals = LinkedHashMap<Any?, FeatureGroup?>()
                for (useCase in useCases) {
                    originals[useCase] = featureGroups[useCase]
                    featureGroups[useCase] = featureGroup
                }
                originals
            }

        /** Puts back the feature groups that [applyFeatureGroup] replaced. */
        @JvmStatic
        fun restoreOriginalConfigs(originalConfigs: Map<Any?, FeatureGroup?>) {
            synchronized(featureGroups) {
                for ((useCase, group) in originalConfigs) {
                    if (group == null) featureGroups.remove(useCase) else featureGroups[useCase] = group
                }
            }
        }
    }
}
