package platformviews

/** A request to resize platform view [viewId]. */
data class ResizeRequest(@JvmField val viewId: Int, @JvmField val newLogicalWidth: Double, @JvmField val newLogicalHeight: Double)
