/*
 * Declares the platform-view calls of the Dart side, each keyed by view id: creation in three
 * forms, disposal, resizing, offset, touch, direction, focus and hierarchy synchronization.
 */
package platformviews

import dispatch.ResizeCallback

/** Handles the platform-view calls of the Dart side. */
interface ViewsHandler {
    fun createPlatformView(request: CreationRequest)

    fun createForTextureLayer(request: CreationRequest): Long

    fun createForPlatformViewLayer(request: CreationRequest)

    fun dispose(viewId: Int)

    /**
     * A resize reports its outcome through onComplete instead of returning it.
     */
    fun resize(request: ResizeRequest, onComplete: ResizeCallback)

    fun offset(viewId: Int, top: Double, left: Double)

    fun onTouch(event: TouchEvent)

    fun setDirection(viewId: Int, direction: Int)

    fun clearFocus(viewId: Int)

    fun synchronizeToNativeViewHierarchy(yes: Boolean)

    fun isSurfaceControlEnabled(): Boolean
}
