package androidx.lifecycle

/**
 * A text field's selection manager: the text and its selection, where the text is laid out, and
 * the window positions (packed floats) of the selection's start and end handles.
 */
open class MultiStepSuspendLambda(@JvmField var value: TextValue) {
    /** Where the text is laid out; null until it is. */
    class LayoutState(@JvmField var coordinates: geometry.LayoutCoordinates?) {
        fun coordinates(): geometry.LayoutCoordinates? = coordinates
    }

    /** The text and its selection (start high 32 bits, end low). */
    class TextValue(@JvmField val text: String, @JvmField val selection: Long)

    @JvmField var layoutState: LayoutState? = null
    @JvmField var startHandlePosition = 0L
    @JvmField var endHandlePosition = 0L
    /** The handle being dragged: true for start, false for end, null for none. */
    @JvmField var draggingHandle: Boolean? = null

    fun textValue(): TextValue = value

    fun handlePosition(isStartHandle: Boolean): Long = if (isStartHandle) startHandlePosition else endHandlePosition

    /** Moves a handle by [delta] (packed floats). */
    fun moveHandle(isStartHandle: Boolean, delta: Long) {
        val position = handlePosition(isStartHandle)
        val moved = app.util.PluginUtils.packFloats(
            shapes.OffsetPacking.x(position) + shapes.OffsetPacking.x(delta),
            shapes.OffsetPacking.y(position) + shapes.OffsetPacking.y(delta)
        )
        if (isStartHandle) startHandlePosition = moved else endHandlePosition = moved
    }
}
