package util

import capture.CaptureConfig

/** Turns capture configs into the requests the dispatcher submits. */
object CaptureConverters {
    @JvmStatic
    fun convert(config: CaptureConfig?): List<CaptureConfig> = listOfNotNull(config)
}
