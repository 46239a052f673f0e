/*
 * Declares how camera requests are routed: a template mode is set, a template is looked up per
 * type and operating mode, and request lists are submitted from a coroutine.
 */
package pipeline

import shared.CaptureOptions
import shared.CaptureRequestItem

/** Submits capture requests through a shared capture template. */
interface CaptureController {
    fun setTemplateMode(mode: Int)

    fun getTemplate(templateType: Int, operatingMode: Int): TemplateCapture

    suspend fun submit(
        list: List<CaptureRequestItem>,
        mode: Int,
        streamSpec: CaptureOptions,
        deviceInfo: Int,
        transformHint: Int,
        resolutionHint: Int,
    ): List<Any?>
}
