package ui

import android.view.MotionEvent

/** Tracks hover: the last hover event and whether its exit is still to be handled. */
open class HoverView {
    @JvmField var hoverExitPending = false
    @JvmField var lastHoverEvent: MotionEvent? = null
    @JvmField var hovered = false

    open fun handleHoverExit(event: MotionEvent) {
        hovered = false
        lastHoverEvent = null
    }
}
