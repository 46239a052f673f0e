package platformviews

/** A request to create platform view [viewId] of type [viewType], in logical pixels. */
data class CreationRequest(
    @JvmField val viewId: Int,
    @JvmField val viewType: String,
    @JvmField val logicalWidth: Double,
    @JvmField val logicalHeight: Double,
    @JvmField val direction: Int
)
