/*
 * Helpers over lists of use cases: one merges their stabilization requests, and one checks for
 * video capture.
 */
package app.bridge

import capture.CameraUseCase
import core.UseCaseSettings
import modes.StabilizationMode

object UseCaseUtils {
    /** PREVIEW if any merged config asks for it, else ON if any does, else UNSPECIFIED. */
    @JvmStatic
    fun resolveStabilizationMode(useCases: List<*>, lookup: (Any?) -> Any?): StabilizationMode {
        // An empty list, or one where no config asks, gives UNSPECIFIED.
        var mode = StabilizationMode.UNSPECIFIED
        for (useCase in useCases) {
            val config = lookup(useCase) as UseCaseSettings
            val requested = config.retrieveOption(UseCaseSettings.OPTION_STABILIZATION, StabilizationMode.UNSPECIFIED)
            // PREVIEW wins outright, so the scan stops at the first one; ON only raises the
            // running result.
            if (requested == StabilizationMode.PREVIEW) {
                return StabilizationMode.PREVIEW
            }
            if (requested == StabilizationMode.ON) {
                mode = StabilizationMode.ON
            }
        }
        return mode
    }

    /**
     * False on an empty list.
     */
    @JvmStatic
    fun hasVideoCapture(useCases: List<*>): Boolean =
        useCases.any { (it as CameraUseCase).currentConfig.getCaptureType() == UseCaseSettings.CAPTURE_TYPE_VIDEO }
}
