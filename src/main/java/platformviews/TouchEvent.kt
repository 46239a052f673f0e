package platformviews

/** A touch for platform view [viewId]: action and position. */
data class TouchEvent(@JvmField val viewId: Int, @JvmField val action: Int, @JvmField val x: Float, @JvmField val y: Float)
