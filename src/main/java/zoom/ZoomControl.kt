package zoom

import android.graphics.Rect
import async.DeferredResult
import control.RequestControl

/** Zoom range, crop region and zoom requests of a camera. */
interface ZoomControl {
    fun getMinZoomRatio(): Float

    fun getMaxZoomRatio(): Float

    fun getCropSensorRegion(): Rect

    fun applyZoom(zoomRatio: Float, requestControl: RequestControl): DeferredResult?

    fun resetZoom(requestControl: RequestControl): DeferredResult?
}
