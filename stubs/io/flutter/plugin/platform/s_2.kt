// Stand-in for the Flutter engine's platform-views controller (texture-layer and virtual-display views).
package io.flutter.plugin.platform

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import dispatch.ResizeCallback
import platformviews.CreationRequest
import platformviews.ResizeRequest
import platformviews.TouchEvent
import platformviews.ViewsHandler

open class s_2(private val context: Context) {
    class Holder {
        @JvmField
        var a: io.flutter.view.k_2? = null
    }

    /** The per-view calls; [b] is the controller that owns the views. */
    class Handler(@JvmField val b: Any?) : ViewsHandler {
        private val owner get() = b as s_2

        override fun createPlatformView(request: CreationRequest) {
            owner.add(request, false)
        }

        override fun createForTextureLayer(request: CreationRequest): Long {
            // Without hierarchy synchronization the view is drawn through a virtual display.
            owner.add(request, !owner.r)
            return owner.nextTextureId++
        }

        override fun createForPlatformViewLayer(request: CreationRequest) {
            owner.add(request, false)
        }

        override fun dispose(viewId: Int) {
            owner.views.remove(viewId)
            owner.virtualDisplays.remove(viewId)
        }

        override fun resize(request: ResizeRequest, onComplete: ResizeCallback) {
            val view = owner.views[request.viewId] ?: return
            val width = owner.toPhysical(request.newLogicalWidth)
            val height = owner.toPhysical(request.newLogicalHeight)
            view.layoutParams = ViewGroup.LayoutParams(width, height)
            onComplete.run(width, height)
        }

        override fun offset(viewId: Int, top: Double, left: Double) {
            val view = owner.views[viewId] ?: return
            view.translationY = owner.toPhysical(top).toFloat()
            view.translationX = owner.toPhysical(left).toFloat()
        }

        override fun onTouch(event: TouchEvent) {
            val view = owner.views[event.viewId] ?: return
            // Builds a single-pointer event with zero down and event times, unlike Flutter, which
            // carries over every pointer and the event's own times.
            val motion = MotionEvent.obtain(0L, 0L, event.action, event.x, event.y, 0)
            view.dispatchTouchEvent(motion)
            motion.recycle()
        }

        override fun setDirection(viewId: Int, direction: Int) {
            owner.views[viewId]?.layoutDirection = direction
        }

        override fun clearFocus(viewId: Int) {
            owner.views[viewId]?.clearFocus()
        }

        override fun synchronizeToNativeViewHierarchy(yes: Boolean) {
            owner.r = yes
        }

        override fun isSurfaceControlEnabled(): Boolean = false
    }

    private val views = HashMap<Int, View>()
    private val virtualDisplays = HashSet<Int>()
    private var nextTextureId = 0L

    @JvmField
    val i = Holder()

    /** Whether platform views are synchronized to the native view hierarchy. */
    @JvmField
    var r = false

    @JvmField
    val w = Handler(this)

    private fun toPhysical(logical: Double): Int = (logical * context.resources.displayMetrics.density).toInt()

    /**
     * Makes a blank View for every request and never reads its view type, unlike Flutter, which
     * builds the view with the factory registered for that type and throws for an unregistered
     * one.
     */
    private fun add(request: CreationRequest, virtualDisplay: Boolean) {
        val view = View(context)
        view.layoutParams = ViewGroup.LayoutParams(toPhysical(request.logicalWidth), toPhysical(request.logicalHeight))
        view.layoutDirection = request.direction
        views[request.viewId] = view
        if (virtualDisplay) virtualDisplays.add(request.viewId)
    }

    fun i(viewId: Int): View? = views[viewId]

    /** Whether the view is drawn through a virtual display. */
    fun s(viewId: Int): Boolean = virtualDisplays.contains(viewId)

    /** Detaches the accessibility bridge. */
    open fun y() {
        i.a = null
    }
}
