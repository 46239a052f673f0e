/*
 * Wraps a capture template that is created lazily and shared by setTemplateMode, getTemplate and
 * submit. Before submit forwards a request list, it checks whether any request resolves to type 2
 * while the session's torch state is 1. If so, it launches a follow-up coroutine on the results in
 * the held scope.
 */
package camera.session

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import androidx.lifecycle.i0_2
import com.revenuecat.purchases_ui_flutter.views.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pipeline.CameraConfig
import pipeline.CaptureController
import pipeline.CaptureTemplate
import pipeline.ScopeHolder
import pipeline.SessionState
import pipeline.TemplateCapture
import provision.InstanceProvider
import quirk.QuirkRegistry
import shared.CaptureOptions
import shared.CaptureRequestItem

class StreamSessionController(
    cameraConfig: CameraConfig,
    val cameraProvider: InstanceProvider,
    scopeHolder: ScopeHolder,
    override val sessionState: SessionState,
) : CaptureController, r.d_2 {
  companion object {
    /**
     * Evaluated once, when the companion is initialized; it is true only when the registry lookup
     * finds the quirk.
     */
    @JvmField
    val torchClosedQuirkPresent: Boolean = QuirkRegistry.instance().lookup(
        TorchIsClosedAfterImageCapturingQuirk::class.java,
    ) != null
  }

  val config: ScopeHolder = scopeHolder

  /**
   * Created on first use from the camera config, and cast to Boolean in submit.
   */
  private val quirkEnabled: Lazy<Any?> = lazy(ConfigFlagCheck(cameraConfig, 0))

  /**
   * Built on first access from any of the three methods; each one casts it to CaptureTemplate.
   */
  private val templateHolder: Lazy<Any?> = lazy(a_2(this, 12))

  override fun setTemplateMode(mode: Int) {
    (templateHolder.value as CaptureTemplate).mode = mode
  }

  override fun getTemplate(
      templateType: Int,
      operatingMode: Int,
  ): TemplateCapture {
    return TemplateCapture(templateHolder.value as CaptureTemplate, templateType, operatingMode)
  }

  @Suppress("UNCHECKED_CAST")
  override suspend fun submit(
      list: List<CaptureRequestItem>,
      mode: Int,
      streamSpec: CaptureOptions,
      deviceInfo: Int,
      transformHint: Int,
      resolutionHint: Int,
  ): List<Any?> {
    // Effective type per request: 4 for mode 3 without the flag, else 2 for type -1 or 5,
    // else the request's own type.
    val torchOn = list.any { captureRequest ->
      val onQuirkEnabled = quirkEnabled.value as Boolean
      // Example: mode 0 with a request of type 5 gives forcedType 2, so the request counts. Mode 3
      // without the flag forces 4, so no request can count and torchOn is false.
      var effectiveType = captureRequest.requestType
      val forcedType = if (mode == 3 && !onQuirkEnabled) {
        4
      } else if (effectiveType != -1 && effectiveType != 5) {
        -1
      } else {
        2
      }
      if (forcedType != -1) {
        effectiveType = forcedType
      }
      // any stops at the first request that resolves to 2, and the torch state is read only when
      // one does.
      effectiveType == 2
    } && (sessionState.torchState.currentValue() as Int?) == 1

    val results = (templateHolder.value as CaptureTemplate).submit(
        list,
        mode,
        streamSpec,
        deviceInfo,
        transformHint,
        resolutionHint,
    )

    // With the torch on, follow up on the results in the session scope.
    if (torchOn) {
      // submit does not wait for this coroutine and returns the results at once.
      config.scope.launch(
          block = i0_2(results, this, null, 24) as suspend CoroutineScope.() -> Unit,
      )
    }

    return results
  }
}
